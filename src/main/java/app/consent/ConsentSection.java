/*
 * Holds a title and an item list; the list reference is kept and returned as passed in.
 */
package app.consent;

import java.util.List;

public class ConsentSection {
    private final List items;
    private final String title;

    public ConsentSection(String title, List items) {
        this.title = title;
        this.items = items;
    }

    public List getItems() {
        return this.items;
    }

    public String getTitle() {
        return this.title;
    }
}
