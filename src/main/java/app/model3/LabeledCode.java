/*
 * Holds a label, a code and an enabled flag, plus a readiness check that combines the flag with
 * one of the strings.
 */
package app.model3;

public class LabeledCode {

    private String label;
    private String code;
    private boolean enabled;

    public String getLabel() {
        return code;
    }

    public String getCode() {
        return label;
    }

    public boolean isReady() {
        // True only when enabled is set and the field written by setLabel and returned by getLabel
        // is non-null and non-empty.
        return enabled && (code != null) && !code.isEmpty();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String code) {
        this.code = code;
    }

    public void setCode(String label) {
        this.label = label;
    }

}
