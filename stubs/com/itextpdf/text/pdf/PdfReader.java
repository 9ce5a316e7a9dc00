package com.itextpdf.text.pdf;

import com.itextpdf.text.Rectangle;

import java.io.IOException;

/** Replacement for iText's PdfReader (iText is not served): hands on to OpenPDF's PdfReader. */
public class PdfReader {

    final com.lowagie.text.pdf.PdfReader r;

    public PdfReader(String filename) throws IOException {
        r = new com.lowagie.text.pdf.PdfReader(filename);
    }

    /** The object that a reference points at, or the object itself. */
    public static PdfObject I(PdfObject obj) {
        return obj == null ? null : PdfObject.wrap(com.lowagie.text.pdf.PdfReader.getPdfObject(obj.o));
    }

    /** Number of pages. */
    public int w() {
        return r.getNumberOfPages();
    }

    /** Dictionary of the page (from 1). */
    public PdfDictionary y(int page) {
        return PdfObject.wrap(r.getPageN(page));
    }

    /** Rotation of the page in degrees. */
    public int B(int page) {
        return r.getPageRotation(page);
    }

    /** Size of the page, rotation applied. */
    public Rectangle F(int page) {
        com.lowagie.text.Rectangle size = r.getPageSizeWithRotation(page);
        return new Rectangle(size.getLeft(), size.getBottom(), size.getRight(), size.getTop());
    }

    public void j() {
        r.close();
    }
}
