package com.itextpdf.text.pdf;

import java.util.LinkedHashSet;
import java.util.Set;

/** Replacement for iText's PdfDictionary (iText is not served), on OpenPDF's (streams included). */
public class PdfDictionary extends PdfObject {

    PdfDictionary(com.lowagie.text.pdf.PdfObject o) {
        super(o);
    }

    com.lowagie.text.pdf.PdfDictionary d() {
        return (com.lowagie.text.pdf.PdfDictionary) o;
    }

    public int size() {
        return d().size();
    }

    /** Value of the key. */
    public PdfObject P(PdfName key) {
        return wrap(d().get(key.n()));
    }

    /** Array under the key. */
    public PdfArray R(PdfName key) {
        return wrap(d().getAsArray(key.n()));
    }

    /** Dictionary under the key. */
    public PdfDictionary W(PdfName key) {
        return wrap(d().getAsDict(key.n()));
    }

    /** Indirect reference under the key. */
    public PdfIndirectReference Y(PdfName key) {
        return wrap(d().getAsIndirectObject(key.n()));
    }

    /** Name under the key. */
    public PdfName Z(PdfName key) {
        return wrap(d().getAsName(key.n()));
    }

    /** Number under the key. */
    public PdfNumber a0(PdfName key) {
        return wrap(d().getAsNumber(key.n()));
    }

    /** Stream under the key. */
    public PdfDictionary b0(PdfName key) {
        return wrap(d().getAsStream(key.n()));
    }

    /** The keys. */
    public Set<PdfName> f0() {
        Set<PdfName> keys = new LinkedHashSet<>();
        for (com.lowagie.text.pdf.PdfName key : d().getKeys()) keys.add(PdfName.of(key));
        return keys;
    }

    /** Removes the key. */
    public void n0(PdfName key) {
        d().remove(key.n());
    }
}
