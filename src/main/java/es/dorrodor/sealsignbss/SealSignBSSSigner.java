package es.dorrodor.sealsignbss;

import com.mobile.signengine.Application;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import r.C_2;
import r.D_2;
import r.G_2;
import r.n_2;
import r.p_2;
import r.u_2;

import crypto.keys.f_2;
import crypto.keys.j_2;

import y2.g_2;

class SealSignBSSSigner {
    private static final String[] strings;

    final SealSignBSSPanel panel;
    private Document document;
    private byte[] signature;
    private final String alias;

    private SealSignBSSSigner(SealSignBSSPanel panel, String sign, byte[] content) throws IOException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, ParserConfigurationException, SAXException, n_2, t.b_2 {
        this.document = null;
        this.panel = panel;
        this.alias = strings[15];
        byte[] xml = content == null ? strings[7].getBytes() : decryptPayload(sign, content);
        final DocumentBuilder build = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // external entities are never fetched
        build.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        this.document = build.parse(new ByteArrayInputStream(xml));
        this.signature = null;
        if (this.document.getElementsByTagName(strings[6]).getLength() > 0) {
            this.signature = f0.a_2.a(this.document.getElementsByTagName(strings[6]).item(0).getTextContent());
        }
    }

    SealSignBSSSigner(SealSignBSSPanel panel, String sign, byte[] content, ConstructorAccess access) throws IOException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, ParserConfigurationException, SAXException, n_2, t.b_2 {
        this(panel, sign, content);
    }

    private SealSignBSSSigner(SealSignBSSPanel panel, byte[] sign) throws IOException, ParserConfigurationException, SAXException {
        this.document = null;
        this.panel = panel;
        this.alias = strings[15];
        final byte[] binaryData = strings[7].getBytes();
        this.document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(binaryData));
        this.signature = sign;
    }

    SealSignBSSSigner(SealSignBSSPanel panel, byte[] sign, ConstructorAccess access) throws IOException, ParserConfigurationException, SAXException {
        this(panel, sign);
    }

    static byte[] getSignature(SealSignBSSSigner signer) {
        return signer.signature;
    }

    static byte[] createSignedXml(SealSignBSSSigner signer, String keyParts, int i, int i2, String s, String textContent, byte[] array, byte[] b) throws Exception {
        return signer.buildSignedXml(keyParts, i, i2, s, textContent, array, b);
    }

    // Turns the five numeric key parts into 16 key bytes, the first eight in mixed-endian order.
    private byte[] decodeKeyParts(final String keyParts) {
        final String[] arrs = keyParts.split(Application.GBF(""));
        if (arrs.length != 5) {
            throw new IllegalArgumentException(strings[10] + keyParts);
        }
        for (int index = 0; index < 5; index++) {
            arrs[index] = strings[8] + arrs[index];
        }
        final long n4 = (Long.decode(arrs[0]) << 16 | Long.decode(arrs[1])) << 16 | Long.decode(arrs[2]);
        final long j = Long.decode(arrs[3]) << 48 | Long.decode(arrs[4]);
        final byte[] array = new byte[16];
        for (int i = 0; i < 8; i++) {
            array[i] = (byte) (n4 >>> (7 - i) * 8);
        }
        for (int i = 8; i < 16; i++) {
            array[i] = (byte) (j >>> (7 - i) * 8);
        }
        final byte[] array2 = new byte[16];
        array2[0] = array[3];
        array2[1] = array[2];
        array2[2] = array[1];
        array2[3] = array[0];
        array2[4] = array[5];
        array2[5] = array[4];
        array2[6] = array[7];
        array2[7] = array[6];
        for (int n5 = 8; n5 < 16; n5++) {
            array2[n5] = array[n5];
        }
        return array2;
    }

    private byte[] buildSignedXml(final String keyParts, final int i, final int i2, final String s, final String textContent, final byte[] array, final byte[] b) throws Exception {
        final Element element = this.document.createElement(strings[2]);
        element.setTextContent(Integer.toString(i));
        this.document.getDocumentElement().appendChild(element);
        final Element element2 = this.document.createElement(strings[12]);
        element2.setTextContent(Integer.toString(i2));
        this.document.getDocumentElement().appendChild(element2);
        final Element element3 = this.document.createElement(strings[4]);
        element3.setTextContent(s);
        this.document.getDocumentElement().appendChild(element3);
        final Element element4 = this.document.createElement(strings[5]);
        element4.setTextContent(textContent);
        this.document.getDocumentElement().appendChild(element4);
        final Element element5 = this.document.createElement(strings[9]);
        element5.setTextContent(new String(f0.a_2.b(array)));
        this.document.getDocumentElement().appendChild(element5);
        final DateFormat format = new SimpleDateFormat(strings[1]);
        final Element element6 = this.document.createElement(strings[3]);
        element6.setTextContent(format.format(new Date()));
        this.document.getDocumentElement().appendChild(element6);
        if (b != null && this.signature != null) {
            final Element element7 = this.document.createElement(strings[16]);
            element7.setTextContent(new String(f0.a_2.b(b)));
            this.document.getDocumentElement().appendChild(element7);
        }
        if (this.signature != null) {
            final Element element8 = this.document.createElement(strings[6]);
            element8.setTextContent(new String(f0.a_2.b(this.signature)));
            this.document.getDocumentElement().appendChild(element8);
        }
        final ByteArrayOutputStream result = new ByteArrayOutputStream();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(this.document), new StreamResult(result));
        return this.signPayload(keyParts, result.toByteArray());
    }

    private byte[] decryptPayload(final String keyParts, final byte[] array) throws IOException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, n_2, t.b_2 {
        final byte[] keyParts2 = this.decodeKeyParts(keyParts);
        final byte[] array2 = new byte[8];
        final String sessionID = SealSignBSSView.getSessionToken();
        final byte[] array3 = new byte[8];
        System.arraycopy(keyParts2, 0, array2, 0, 8);
        System.arraycopy(keyParts2, 8, array3, 0, 8);
        // derive the AES key from a password, the first half of the key bytes as salt
        final w.a_2 pkcs12ParametersGenerator = new w.a_2(new u.b_2());
        pkcs12ParametersGenerator.a(strings[0].getBytes(), array2, 100);
        final byte[] b = ((dc.a_2) pkcs12ParametersGenerator.c(128)).b();
        final t.d_2 cipherBase = new y.a_2(new x.a_2(new v.b_2()));
        cipherBase.f(false, new dc.b_2(new dc.a_2(b), array3));
        final byte[] array5 = new byte[cipherBase.b(array.length)];
        cipherBase.c(array5, cipherBase.d(array, 0, array.length, array5, 0));
        final char[] array6 = this.toPassword(strings[14]);
        final KeyStore instance = KeyStore.getInstance(KeyStore.getDefaultType(), strings[17]);
        instance.load(new ByteArrayInputStream(f0.a_2.a(strings[15])), array6);
        final PrivateKey key = (PrivateKey) instance.getKey(strings[11].substring(0, 1), array6);
        final InputStream a2 = ((r.b_2) new C_2(new ByteArrayInputStream(array5)).a().a().iterator().next())
                .a(new j_2(key).b(strings[17])).a();
        final ByteArrayOutputStream result = new ByteArrayOutputStream();
        final byte[] b2 = new byte[1024];
        int n2;
        while ((n2 = a2.read(b2, 0, 1024)) != -1) {
            result.write(b2, 0, n2);
            if (sessionID != null) {
                break;
            }
        }
        result.flush();
        return result.toByteArray();
    }

    private byte[] signPayload(final String keyParts, final byte[] array) throws Exception {
        final char[] array2 = this.toPassword(strings[14]);
        final KeyStore instance = KeyStore.getInstance(KeyStore.getDefaultType(), strings[17]);
        instance.load(new ByteArrayInputStream(f0.a_2.a(strings[15])), array2);
        final X509Certificate x509Certificate = (X509Certificate) instance.getCertificate(strings[11].substring(1, 2));
        final g_2 contentSigner = new f_2(p_2.a).b(strings[17]).c();
        final u_2 cmsSignedDataGenerator = new u_2();
        cmsSignedDataGenerator.a(new s.a_2(x509Certificate));
        final D_2 a = cmsSignedDataGenerator.d(new G_2(array), contentSigner);
        final byte[] keyParts2 = this.decodeKeyParts(keyParts);
        final byte[] array3 = new byte[8];
        final byte[] array4 = new byte[8];
        System.arraycopy(keyParts2, 0, array3, 0, 8);
        System.arraycopy(keyParts2, 8, array4, 0, 8);
        final w.a_2 pkcs12ParametersGenerator = new w.a_2(new u.b_2());
        pkcs12ParametersGenerator.a(strings[13].getBytes(), array3, 100);
        final byte[] b = ((dc.a_2) pkcs12ParametersGenerator.c(128)).b();
        final t.d_2 cipherBase = new y.a_2(new x.a_2(new v.b_2()));
        cipherBase.f(true, new dc.b_2(new dc.a_2(b), array4));
        final byte[] array5 = new byte[cipherBase.b(a.a().length)];
        cipherBase.c(array5, cipherBase.d(a.a(), 0, a.a().length, array5, 0));
        return array5;
    }

    // Base64 of the digest of the given text.
    private char[] toPassword(final String str) {
        final u.c_2 hashDigest = new u.c_2();
        hashDigest.k();
        hashDigest.c(str.getBytes(), 0, str.getBytes().length);
        final byte[] array = new byte[hashDigest.a()];
        hashDigest.b(array, 0);
        return new String(f0.a_2.b(array)).toCharArray();
    }

    // Decodes the string table: length-prefixed chunks, each XOR-ed with a seven-byte key.
    static {
        String[] decoded = new String[18];
        String packed = Application.GBF("");
        char length = '\u0018';
        int end = -1;
        int count = 0;
        while (true) {
            int start = end + 1;
            end = length + start;
            char[] chars = packed.substring(start, end).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int m = k % 7;
                chars[k] = (char) (0xb ^ (m == 0 ? 91 : m == 1 ? 85 : m == 2 ? 198 : m == 3 ? 176 : m == 4 ? 135 : m == 5 ? 75 : 240) ^ chars[k]);
            }
            decoded[count++] = new String(chars).intern();
            if (end >= 2628) {
                break;
            }
            length = packed.charAt(end);
        }
        String packed2 = Application.GBF("");
        length = '\u000e';
        end = -1;
        while (true) {
            int start = end + 1;
            end = length + start;
            char[] chars = packed2.substring(start, end).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int m = k % 7;
                chars[k] = (char) (chars[k] ^ (0xba ^ (m == 0 ? 91 : m == 1 ? 85 : m == 2 ? 198 : m == 3 ? 176 : m == 4 ? 135 : m == 5 ? 75 : 240)));
            }
            decoded[count++] = new String(chars).intern();
            if (end >= 17) {
                break;
            }
            length = packed2.charAt(end);
        }
        strings = decoded;
    }
}
