/*
 * A mutable holder for a labelled list of items and a checked flag. Until the setters are called,
 * the fields are null and false. The list is kept by reference, not copied.
 */
package app.model3;

import java.util.List;

public class Section {
    private List items;
    private String label;
    private boolean checked;

    public Section() {
    }


    public List getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
