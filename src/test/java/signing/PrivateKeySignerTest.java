package signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.itextpdf.text.pdf.security.BouncyCastleDigest;
import com.itextpdf.text.pdf.security.MakeSignature;
import com.itextpdf.text.pdf.security.PdfPKCS7;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSignature;
import com.lowagie.text.pdf.PdfSignatureAppearance;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfString;
import com.lowagie.text.pdf.PdfWriter;
import com.mobile.signengine.model.helpers.bir.CaptureDevice;
import com.mobile.signengine.model.helpers.bir.Record;
import com.mobile.signengine.model.helpers.bir.SamplePoint;
import com.mobile.signengine.utilities.FilesManager;
import com.mobile.signengine.utilities.PdfFiller;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;

/** Signing a prepared PDF's hash the way the sign engine's native signature tasks do; the biometric
 *  signature's record and the graphs stamped on the PDF. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrivateKeySignerTest {

    private static KeyPair keys(String algorithm) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance(algorithm);
        g.initialize(algorithm.equals("EC") ? 256 : 2048);
        return g.generateKeyPair();
    }

    private static final byte[] MESSAGE = {1, 2, 3};

    private static boolean verifies(String mode, KeyPair kp, byte[] signature) throws Exception {
        Signature v = Signature.getInstance(mode);
        v.initVerify(kp.getPublic());
        v.update(MESSAGE);
        return v.verify(signature);
    }

    @Test
    public void aPdfSignedWithATestKeyVerifies() throws Exception {
        KeyPair kp = keys("RSA");
        X500Name name = new X500Name("CN=Test");
        long now = System.currentTimeMillis();
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name, BigInteger.ONE,
                new Date(now - 60000), new Date(now + 3600000), name, kp.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())));
        Certificate[] chain = {cert};

        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        Document doc = new Document();
        PdfWriter.getInstance(doc, pdf);
        doc.open();
        doc.add(new Paragraph("Consent"));
        doc.close();

        // The server's part: a signature field with room for the PKCS#7, and the hash of the signed ranges.
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        PdfStamper stamper = PdfStamper.createSignature(new PdfReader(pdf.toByteArray()), signed, '\0');
        PdfSignatureAppearance sap = stamper.getSignatureAppearance();
        sap.setCrypto(null, chain, null, null);
        sap.setCryptoDictionary(new PdfSignature(PdfName.ADOBE_PPKLITE, PdfName.ADBE_PKCS7_DETACHED));
        HashMap<PdfName, Integer> room = new HashMap<>();
        room.put(PdfName.CONTENTS, 16386);
        sap.preClose(room);
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(sap.getRangeStream().readAllBytes());

        // The engine's part.
        PrivateKeySigner external = new PrivateKeySigner(kp.getPrivate(), "SHA-256", null);
        PdfPKCS7 helper = new PdfPKCS7(null, chain, external.getDigestAlgorithm(), null, new BouncyCastleDigest(), false);
        byte[] cms = helper.getAuthenticatedAttributeBytes(hash, null, null, MakeSignature.CryptoStandard.CMS);
        helper.setExternalDigest(external.sign(cms), null, external.getSignatureAlgorithm());
        byte[] pkcs7 = helper.getEncodedPKCS7(hash, null, null, null, MakeSignature.CryptoStandard.CMS);

        byte[] contents = new byte[8192];
        System.arraycopy(pkcs7, 0, contents, 0, pkcs7.length);
        PdfDictionary update = new PdfDictionary();
        update.put(PdfName.CONTENTS, new PdfString(contents).setHexWriting(true));
        sap.close(update);

        AcroFields fields = new PdfReader(signed.toByteArray()).getAcroFields();
        String field = fields.getSignatureTypes().keySet().iterator().next();
        assertTrue(fields.signatureCoversWholeDocument(field));
        com.lowagie.text.pdf.PdfPKCS7 check = fields.verifySignature(field);
        assertTrue(check.verify());
        assertEquals(cert, check.getSigningCertificate());
    }

    @Test
    public void ecKeysAreSignedAsEcdsa() throws Exception {
        KeyPair kp = keys("EC");
        assertTrue(verifies("SHA256withECDSA", kp, new PrivateKeySigner(kp.getPrivate(), "SHA-256", null).sign(MESSAGE)));
    }

    @Test
    public void aNamedProviderIsTheOneUsed() throws Exception {
        Security.addProvider(new BouncyCastleProvider());
        KeyPair kp = keys("RSA");
        assertTrue(verifies("SHA256withRSA", kp, new PrivateKeySigner(kp.getPrivate(), "SHA-256", "SC").sign(MESSAGE)));
        try {
            new PrivateKeySigner(kp.getPrivate(), "SHA-256", "Missing").sign(MESSAGE);
            fail();
        } catch (NoSuchProviderException expected) {
        }
    }

    @Test
    public void aSignatureRecordKeepsItsAfternoonHour() {
        Date threePm = new GregorianCalendar(2024, 4, 6, 15, 0).getTime();
        byte[] record = new Record(threePm, new CaptureDevice((byte) 2, (short) 0, (short) 1),
                Collections.singletonList(new SamplePoint((short) 1, (short) 1, (short) 1, (short) 0)), "").getBIRByteArray();
        assertEquals(15, record[15 + 4 + 4]); // after the record's header, the representation's size, milliseconds, seconds and minutes
    }

    @Test
    public void graphsAreStampedOnAPdfWithALink() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FilesManager.initFilesManager(context);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        Document doc = new Document();
        PdfWriter.getInstance(doc, pdf);
        doc.open();
        doc.add(new Paragraph(new Chunk("Consent").setAnchor("https://example.org"))); // a link annotation, with no appearance
        doc.close();
        File consent = File.createTempFile("consent", ".pdf");
        Files.write(consent.toPath(), pdf.toByteArray());
        String stamped = PdfFiller.addGraphs(context, consent.getPath(), new ArrayList<>());
        assertEquals(1, new PdfReader(stamped).getNumberOfPages());
    }
}
