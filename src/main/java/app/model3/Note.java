/*
 * Mutable note with a label, description, text and enabled flag. Its fields start as empty strings
 * and false, so a fresh instance returns no nulls until a setter passes one in.
 */
package app.model3;

public class Note {

    private String label = "";
    private String description = "";
    private String text = "";
    /**
     * Boxed Boolean, so setEnabled(null) makes getEnabled return null, and unboxing that into a
     * boolean would throw.
     */
    private Boolean enabled = false;

    public String getDescription() {
        return description;
    }

    public String getText() {
        return text;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }


    @Override
    public String toString() {
        return text;
    }

    /**
     * Returns the same description field that getDescription returns.
     */
    public String getValue() {
        return description;
    }
}
