package com.itextpdf.text.pdf;

/** Replacement for iText's PdfObject (iText is not served): wraps the OpenPDF object that does the work. */
public class PdfObject {

    public final com.lowagie.text.pdf.PdfObject o;

    PdfObject(com.lowagie.text.pdf.PdfObject o) {
        this.o = o;
    }

    @SuppressWarnings("unchecked")
    static <T extends PdfObject> T wrap(com.lowagie.text.pdf.PdfObject o) {
        if (o == null) return null;
        if (o instanceof com.lowagie.text.pdf.PRIndirectReference) return (T) new PRIndirectReference(o);
        if (o instanceof com.lowagie.text.pdf.PdfIndirectReference) return (T) new PdfIndirectReference(o);
        if (o instanceof com.lowagie.text.pdf.PdfDictionary) return (T) new PdfDictionary(o);
        if (o instanceof com.lowagie.text.pdf.PdfArray) return (T) new PdfArray(o);
        if (o instanceof com.lowagie.text.pdf.PdfNumber) return (T) new PdfNumber(o);
        if (o instanceof com.lowagie.text.pdf.PdfName) return (T) PdfName.of((com.lowagie.text.pdf.PdfName) o);
        return (T) new PdfObject(o);
    }

    /** Whether this is an indirect reference. */
    public boolean z() {
        return o.isIndirect();
    }
}
