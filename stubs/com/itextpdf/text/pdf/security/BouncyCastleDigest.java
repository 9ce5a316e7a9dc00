package com.itextpdf.text.pdf.security;

import org.spongycastle.jce.provider.BouncyCastleProvider;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import signing.DigestProvider;

/** Replacement for iText's BouncyCastleDigest (iText is not served): digests from the served spongycastle provider. */
public class BouncyCastleDigest implements DigestProvider {

    private static final Provider PROVIDER = new BouncyCastleProvider();

    @Override
    public MessageDigest getMessageDigest(String hashAlgorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(hashAlgorithm, PROVIDER);
    }
}
