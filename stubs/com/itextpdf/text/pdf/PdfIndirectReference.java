package com.itextpdf.text.pdf;

/** Replacement for iText's PdfIndirectReference (iText is not served), on OpenPDF's. */
public class PdfIndirectReference extends PdfObject {

    PdfIndirectReference(com.lowagie.text.pdf.PdfObject o) {
        super(o);
    }
}
