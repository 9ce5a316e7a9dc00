package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;

/** Replacement for iText's PdfContentByte (iText is not served), on OpenPDF's. */
public class PdfContentByte {

    private final com.lowagie.text.pdf.PdfContentByte cb;

    PdfContentByte(com.lowagie.text.pdf.PdfContentByte cb) {
        this.cb = cb;
    }

    /** Adds an image at its absolute position. */
    public void f(Image image) throws DocumentException {
        try {
            cb.addImage(image.img);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
