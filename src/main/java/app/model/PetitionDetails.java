/*
 * Adds a page count and a scale byte, both starting at zero, to the fields inherited from
 * PetitionData.
 */
package app.model;

public class PetitionDetails extends PetitionData {
    private int pageCount;
    private byte scale;

    public int getPageCount() {
        return pageCount;
    }

    public byte getScale() {
        return scale;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setScale(byte scale) {
        this.scale = scale;
    }
}
