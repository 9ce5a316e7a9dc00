package com.itextpdf.text.pdf.security;

/** Replacement for iText's MakeSignature (iText is not served): only its signature standards. */
public class MakeSignature {

    public enum CryptoStandard { CMS, CADES }
}
