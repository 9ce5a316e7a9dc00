package com.itextpdf.text.pdf;

/** Replacement for iText's PRIndirectReference (iText is not served), on OpenPDF's. */
public class PRIndirectReference extends PdfIndirectReference {

    PRIndirectReference(com.lowagie.text.pdf.PdfObject o) {
        super(o);
    }
}
