package com.itextpdf.text;

/** Replacement for iText's Rectangle (iText is not served): lower-left and upper-right corners. */
public class Rectangle {

    private final float llx, lly, urx, ury;

    public Rectangle(float llx, float lly, float urx, float ury) {
        this.llx = llx;
        this.lly = lly;
        this.urx = urx;
        this.ury = ury;
    }

    /** Left. */
    public float z() {
        return llx;
    }

    /** Bottom. */
    public float w() {
        return lly;
    }

    /** Height. */
    public float y() {
        return ury - lly;
    }

    /** Width. */
    public float M() {
        return urx - llx;
    }
}
