package app.model3;

import java.util.List;

/**
 * Represents a grouping split into a set of "primary" items
 * and an optional set of "secondary" items.
 */
public class ComponentGroup {

    private List primaryItems;
    /**
     * The constructor does not set this, so it stays null until setSecondaryItems is called.
     */
    private List secondaryItems;

    public ComponentGroup(List primaryItems) {
        this.primaryItems = primaryItems;
    }

    public List getPrimaryItems() {
        return primaryItems;
    }

    public List getSecondaryItems() {
        return secondaryItems;
    }

    public void setSecondaryItems(List secondaryItems) {
        this.secondaryItems = secondaryItems;
    }
}
