package com.itextpdf.text.pdf;

/** Replacement for iText's PdfArray (iText is not served), on OpenPDF's. */
public class PdfArray extends PdfObject {

    PdfArray(com.lowagie.text.pdf.PdfObject o) {
        super(o);
    }

    private com.lowagie.text.pdf.PdfArray a() {
        return (com.lowagie.text.pdf.PdfArray) o;
    }

    public int size() {
        return a().size();
    }

    /** Dictionary at the index. */
    public PdfDictionary b0(int i) {
        return wrap(a().getAsDict(i));
    }

    /** Number at the index. */
    public PdfNumber f0(int i) {
        return wrap(a().getAsNumber(i));
    }
}
