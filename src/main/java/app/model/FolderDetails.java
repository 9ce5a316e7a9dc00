/*
 * Concrete folder record that adds a child count and two byte modes to FolderData. It uses the
 * inherited title as its key.
 */
package app.model;

public class FolderDetails extends FolderData {
    private int childCount;
    private byte viewMode;
    private byte displayMode;

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setViewMode(byte viewMode) {
        this.viewMode = viewMode;
    }

    public byte getDisplayMode() {
        return displayMode;
    }

    public int getChildCount() {
        return childCount;
    }

    public byte getViewMode() {
        return viewMode;
    }

    public void setDisplayMode(byte displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Two folders with the same title share a key, and a new instance's key is the empty default
     * title.
     */
    public String getKey() {
        return getTitle();
    }
}
