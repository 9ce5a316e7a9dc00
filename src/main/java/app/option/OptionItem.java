/*
 * Holds a labelled option with a numeric kind, a count and a checked flag. The count is stored in
 * the field named checked, separate from the boolean isChecked.
 */
package app.option;

public class OptionItem {
    private String label;
    private int checked;
    private int kind;
    private boolean isChecked;

    public OptionItem(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    public int getCount() {
        return checked;
    }

    public int getKind() {
        return kind;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public void setCount(int count) {
        this.checked = count;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        // Every branch returns the label, so the kind never changes the displayed text, and a null
        // label makes toString return null.
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
                return label;
            case 5:
            case 6:
                return label;
            default:
                return label;
        }
    }
}
