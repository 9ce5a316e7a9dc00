package app.model3;

/**
 * Implementation of LabeledItem that represents a simple entry
 * providing only a single string value as its primary identifier.
 * Used when an item only needs a name or value without a secondary label.
 */
public class NamedValue implements LabeledItem {

    private String value;

    @Override
    public String getPrimary() {
        return value;
    }

    /**
     * Always null: this entry has only a primary value, and that value stays null until setValue
     * is called.
     */
    @Override
    public String getSecondary() {
        return null;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
