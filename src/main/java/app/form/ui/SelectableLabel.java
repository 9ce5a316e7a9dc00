/*
 * Text label with a mutable selection flag, usable both as a Selectable item and as a sticky
 * header.
 */
package app.form.ui;

import app.selection.Selectable;

public class SelectableLabel implements Selectable, com.yuyang.stickyheaders.StickyHeader {
    public final String label;
    public boolean selected;

    public SelectableLabel(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
