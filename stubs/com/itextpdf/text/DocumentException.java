package com.itextpdf.text;

/** Replacement for iText's DocumentException (iText is not served): carries OpenPDF's failure. */
public class DocumentException extends Exception {

    public DocumentException(Exception cause) {
        super(cause);
    }
}
