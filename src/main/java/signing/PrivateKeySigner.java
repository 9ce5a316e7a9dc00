/*
 * Signs byte arrays with a private key through the JCA Signature API. The constructor derives the
 * digest name from hashAlgorithm through two DigestAlgorithms calls and takes the signature
 * algorithm from the key, and sign joins the two as digest + "with" + algorithm, using the named
 * provider when one was given.
 */
package signing;

import com.itextpdf.text.pdf.security.DigestAlgorithms;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;

public class PrivateKeySigner {

    private PrivateKey key;
    private String digestAlgorithm;
    private String signatureAlgorithm;
    private String provider;

    public PrivateKeySigner(PrivateKey key, final String hashAlgorithm, final String provider) {
        this.key = key;
        this.provider = provider;
        this.digestAlgorithm = DigestAlgorithms.b(DigestAlgorithms.a(hashAlgorithm));
        this.signatureAlgorithm = this.key.getAlgorithm();
        // Any key algorithm beginning with EC is renamed ECDSA, so with a digest name of SHA256
        // the mode becomes SHA256withECDSA, while an RSA key would give SHA256withRSA.
        if (this.signatureAlgorithm.startsWith("EC")) {
            this.signatureAlgorithm = "ECDSA";
        }
    }

    public String getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    public String getDigestAlgorithm() {
        return digestAlgorithm;
    }

    public byte[] sign(byte[] message) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException {
        String signMode = digestAlgorithm + "with" + signatureAlgorithm;
        // A null provider lets the platform pick any installed provider supporting the mode; a new
        // Signature is built per call, so calls share no signing state.
        Signature sig = (provider == null) ?  Signature.getInstance(signMode) : Signature.getInstance(signMode, provider);
        sig.initSign(key);
        sig.update(message);
        return sig.sign();
    }

}
