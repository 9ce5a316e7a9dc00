package com.itextpdf.text.pdf;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for iText's PdfName (iText is not served), on OpenPDF's. The constants that the
 * callers use are the same instance wherever a key of that name is read, so == compares them.
 */
public class PdfName extends PdfObject {

    private static final Map<com.lowagie.text.pdf.PdfName, PdfName> NAMES = new HashMap<>();

    public static final PdfName L = name(com.lowagie.text.pdf.PdfName.ANNOTS);
    public static final PdfName Y = name(com.lowagie.text.pdf.PdfName.AP);
    public static final PdfName q6 = name(com.lowagie.text.pdf.PdfName.COLORSPACE);
    public static final PdfName ba = name(com.lowagie.text.pdf.PdfName.HEIGHT);
    public static final PdfName za = name(com.lowagie.text.pdf.PdfName.IMAGE);
    public static final PdfName ec = name(com.lowagie.text.pdf.PdfName.N);
    public static final PdfName He = name(com.lowagie.text.pdf.PdfName.RECT);
    public static final PdfName Qe = name(com.lowagie.text.pdf.PdfName.RESOURCES);
    public static final PdfName Qf = name(com.lowagie.text.pdf.PdfName.SMASK);
    public static final PdfName wg = name(com.lowagie.text.pdf.PdfName.SUBTYPE);
    public static final PdfName Di = name(com.lowagie.text.pdf.PdfName.WIDTH);
    public static final PdfName Ui = name(com.lowagie.text.pdf.PdfName.XOBJECT);

    private PdfName(com.lowagie.text.pdf.PdfName o) {
        super(o);
    }

    private static PdfName name(com.lowagie.text.pdf.PdfName o) {
        PdfName name = new PdfName(o);
        NAMES.put(o, name);
        return name;
    }

    static PdfName of(com.lowagie.text.pdf.PdfName o) {
        PdfName name = NAMES.get(o);
        return name != null ? name : new PdfName(o);
    }

    com.lowagie.text.pdf.PdfName n() {
        return (com.lowagie.text.pdf.PdfName) o;
    }
}
