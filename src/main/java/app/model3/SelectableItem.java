/*
 * Mutable item with an identifier, a title and a subtitle, filled by setters. As a Describable it
 * describes itself by its title alone, and getId returns the identifier.
 */
package app.model3;

import app.events.ResourceProvider;

public class SelectableItem implements Describable {

    private String identifier;
    private String title;
    private String subtitle;

    public SelectableItem() {
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String title2) {
        this.subtitle = title2;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return identifier;
    }

    /**
     * The resource provider is not read; the title is returned as set, or null if setTitle never
     * ran.
     */
    @Override
    public String describe(ResourceProvider resources) {
        return this.title;
    }
}
