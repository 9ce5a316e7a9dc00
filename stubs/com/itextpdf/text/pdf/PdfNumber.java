package com.itextpdf.text.pdf;

/** Replacement for iText's PdfNumber (iText is not served), on OpenPDF's. */
public class PdfNumber extends PdfObject {

    PdfNumber(com.lowagie.text.pdf.PdfObject o) {
        super(o);
    }

    /** Integer value. */
    public int R() {
        return ((com.lowagie.text.pdf.PdfNumber) o).intValue();
    }
}
