package com.itextpdf.text.pdf.security;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Calendar;
import java.util.Collection;

import signing.DigestProvider;
import signing.TimestampClient;

/**
 * Replacement for iText's PdfPKCS7 (iText is not served): hands on to OpenPDF's PdfPKCS7, which
 * builds the CMS signature from an externally made signature and a timestamp token.
 */
public class PdfPKCS7 {

    private final com.lowagie.text.pdf.PdfPKCS7 p;
    private final Calendar signingTime = Calendar.getInstance();

    public PdfPKCS7(PrivateKey privKey, Certificate[] certChain, String hashAlgorithm, String provider, DigestProvider interfaceDigest, boolean hasRSAdata)
            throws InvalidKeyException, NoSuchProviderException, NoSuchAlgorithmException {
        p = new com.lowagie.text.pdf.PdfPKCS7(privKey, certChain, null, hashAlgorithm, provider, hasRSAdata);
    }

    public byte[] getAuthenticatedAttributeBytes(byte[] secondDigest, byte[] ocsp, Collection<byte[]> crlBytes, MakeSignature.CryptoStandard sigtype) {
        return p.getAuthenticatedAttributeBytes(secondDigest, signingTime, ocsp);
    }

    public void setExternalDigest(byte[] digest, byte[] RSAdata, String digestEncryptionAlgorithm) {
        p.setExternalDigest(digest, RSAdata, digestEncryptionAlgorithm);
    }

    public byte[] getEncodedPKCS7(byte[] secondDigest, final TimestampClient tsaClient, byte[] ocsp, Collection<byte[]> crlBytes, MakeSignature.CryptoStandard sigtype) {
        com.lowagie.text.pdf.TSAClient tsa = tsaClient == null ? null : new com.lowagie.text.pdf.TSAClient() {
            @Override
            public int getTokenSizeEstimate() {
                return tsaClient.getTokenSizeEstimate();
            }

            @Override
            public MessageDigest getMessageDigest() throws GeneralSecurityException {
                return tsaClient.getMessageDigest();
            }

            @Override
            public byte[] getTimeStampToken(com.lowagie.text.pdf.PdfPKCS7 caller, byte[] imprint) {
                return tsaClient.getTimeStampToken(imprint);
            }
        };
        return p.getEncodedPKCS7(secondDigest, signingTime, tsa, ocsp);
    }
}
