/*
 * Holds one row's label, initial checked state, lock flag and payload, all fixed at construction.
 * SectionView reads them to label the row and set up its switch, while the payload is only handed
 * back through getPayload.
 */
package app.ui.uploads;

public class SelectionItem {

    private final String label;
    private final boolean checked;
    private final boolean locked;
    private final Object payload;

    public SelectionItem(String strLabel, boolean isChecked, boolean isLocked, Object itemPayload) {
        this.label = strLabel;
        this.checked = isChecked;
        this.locked = isLocked;
        this.payload = itemPayload;
    }

    public String getLabel() {
        return label;
    }

    public Object getPayload() {
        return payload;
    }

    public boolean isChecked() {
        return checked;
    }

    boolean isLocked() {
        return locked;
    }

}
