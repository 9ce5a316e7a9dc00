/*
 * A mutable value holder that implements LabeledItem: primary and secondary are the two strings
 * the interface exposes, and the remaining fields describe one attribute's code, value bounds and
 * display state. Only primary, secondary, code, enabled and the two bounds have setters in this
 * class. The other fields read back as null or false unless they are filled another way.
 */
package app.model3;

public class Attribute implements LabeledItem {
    private String primary;
    private String secondary;
    private String code;
    private int maxValue;
    private int minValue;
    private boolean enabled;
    private String primaryKind;
    private String secondaryKind;
    private String title;
    private boolean listVisible;

    public Attribute() {
    }

    @Override
    public String getPrimary() {
        return primary;
    }

    @Override
    public String getSecondary() {
        return secondary;
    }

    public String getCode() {
        return code;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getMinValue() {
        return minValue;
    }


    public boolean isEnabled() {
        return enabled;
    }

    public void setPrimary(String value) {
        this.primary = value;
    }

    public void setSecondary(String value) {
        this.secondary = value;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * The bounds are stored as given: nothing here checks that minValue stays at or below
     * maxValue.
     */
    public void setMaxValue(int value) {
        maxValue = value;
    }

    public void setMinValue(int value) {
        minValue = value;
    }


    public String getPrimaryKind() {
        return primaryKind;
    }

    public String getSecondaryKind() {
        return secondaryKind;
    }

    /**
     * Returns the same code field as getCode, so both accessors always agree.
     */
    public String getOptionName() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public boolean isListVisible() {
        return listVisible;
    }
}
