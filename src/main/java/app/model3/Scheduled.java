/*
 * Pairs a list with a SelectOption built from an id and a description. items and options start as
 * the same list reference, so changes made through one are visible through the other.
 */
package app.model3;

import java.util.List;

public class Scheduled {
    private final List items;
    private final SelectOption option;
    private List options;

    public Scheduled(String id, String description, List list) {
        this.option = new SelectOption(id, description);
        this.items = list;
        this.options = list;
    }

    public List getItems() {
        return this.items;
    }

    public SelectOption getOption() {
        return this.option;
    }

    public List getOptions() {
        return options;
    }
}
