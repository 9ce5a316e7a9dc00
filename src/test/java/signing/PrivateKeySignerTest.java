package signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.itextpdf.text.pdf.security.BouncyCastleDigest;
import com.itextpdf.text.pdf.security.MakeSignature;
import com.itextpdf.text.pdf.security.PdfPKCS7;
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

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter;
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;

/** Signing a prepared PDF's hash the way the sign engine's native signature tasks do. */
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
}
