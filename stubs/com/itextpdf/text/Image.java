package com.itextpdf.text;

import java.io.IOException;

/** Replacement for iText's Image (iText is not served): hands on to OpenPDF's Image. */
public class Image {

    public final com.lowagie.text.Image img;

    private Image(com.lowagie.text.Image img) {
        this.img = img;
    }

    public static Image getInstance(byte[] data) throws DocumentException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(data));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public static Image getInstance(String filename) throws DocumentException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(filename));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    /** Height. */
    public float y() {
        return img.getHeight();
    }

    /** Width. */
    public float M() {
        return img.getWidth();
    }

    /** Makes this image a mask. */
    public void Z0() throws DocumentException {
        try {
            img.makeMask();
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    /** Scales to the given width and height. */
    public void c1(float width, float height) {
        img.scaleAbsolute(width, height);
    }

    /** Scales to fit the given width and height, keeping the aspect ratio. */
    public void f1(float width, float height) {
        img.scaleToFit(width, height);
    }

    /** Sets the lower-left corner. */
    public void h1(float x, float y) {
        img.setAbsolutePosition(x, y);
    }

    /** Sets the mask. */
    public void n1(Image mask) throws DocumentException {
        try {
            img.setImageMask(mask.img);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    /** Rotation in radians. */
    public void s1(float radians) {
        img.setRotation(radians);
    }

    /** Rotation in degrees. */
    public void t1(float degrees) {
        img.setRotationDegrees(degrees);
    }
}
