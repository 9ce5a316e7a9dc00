package com.itextpdf.text.pdf.security;

import com.lowagie.text.pdf.PdfPKCS7;

/** Replacement for iText's DigestAlgorithms (iText is not served): OpenPDF's digest tables. */
public class DigestAlgorithms {

    /** The OID of a digest name. */
    public static String a(String name) {
        return PdfPKCS7.getDigestOid(name);
    }

    /** The digest name of an OID. */
    public static String b(String oid) {
        return PdfPKCS7.getDigest(oid);
    }
}
