/*
 * Plain mutable holder for a signature area: the page number, that page's width and height, the
 * area's x/y position and its width and height, the signing order and a document id.
 */
package com.mobile.signengine.model;

public class TagFirma {

    private String tag = TagFirma.class.getSimpleName();

    private int page;

    private int ordenFirma;
    private int pageHeight, pageWidth;
    /**
     * Position is float while sizes are int, so coordinates keep fractions but width and height
     * are whole units.
     */
    private float x, y;
    private int width, height;

    private int idDoc;

    /**
     * The empty constructor leaves every number at zero.
     */
    public TagFirma() {
    }

    /**
     * Arguments come as pageWidth then pageHeight. idDoc is not set here; it is only assigned
     * through setIdDoc.
     */
    public TagFirma(int page, int pageWidth, int pageHeight, float x, float y, int width, int height, int ordenFirma) {
        this.page = page;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.ordenFirma = ordenFirma;
    }

    public int getPageWidth() {
        return pageWidth;
    }

    public void setPageWidth(int pageWidth) {
        this.pageWidth = pageWidth;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    public void setPageHeight(int pageHeight) {
        this.pageHeight = pageHeight;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOrdenFirma() {
        return ordenFirma;
    }

    public void setOrdenFirma(int ordenFirma) {
        this.ordenFirma = ordenFirma;
    }

    public int getIdDoc() {
        return idDoc;
    }

    public void setIdDoc(int idDoc) {
        this.idDoc = idDoc;
    }

}
