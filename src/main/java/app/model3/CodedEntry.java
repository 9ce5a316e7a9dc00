package app.model3;

/**
 * Represents a generic coded entry containing a label, textual code,
 * and an active flag.
 */
public class CodedEntry {

    private String code;
    private String label;
    /**
     * False until setActive is called.
     */
    private boolean active;


    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
