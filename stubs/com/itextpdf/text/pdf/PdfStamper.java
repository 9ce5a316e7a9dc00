package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

import java.io.IOException;
import java.io.OutputStream;

/** Replacement for iText's PdfStamper (iText is not served): hands on to OpenPDF's PdfStamper. */
public class PdfStamper {

    private final com.lowagie.text.pdf.PdfStamper s;

    public PdfStamper(PdfReader reader, OutputStream os) throws DocumentException, IOException {
        try {
            s = new com.lowagie.text.pdf.PdfStamper(reader.r, os);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    /** Closes the stamper, writing the document. */
    public void a() throws DocumentException, IOException {
        try {
            s.close();
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    /** The form fields. */
    public AcroFields b() {
        return new AcroFields(s.getAcroFields());
    }

    /** Content over the page (from 1). */
    public PdfContentByte c(int page) {
        return new PdfContentByte(s.getOverContent(page));
    }

    /** Whether the form fields are flattened on close. */
    public void e(boolean flat) {
        s.setFormFlattening(flat);
    }
}
