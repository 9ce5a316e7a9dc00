/*
 * Names a list of items; both the name and the list are set and read through plain accessors with
 * no checks.
 */
package app.model3;

import java.util.List;

public class Selection {

    private String name;

    private List items;

    public String getName() {
        return name;
    }

    public List getItems() {
        return items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(List items) {
        this.items = items;
    }
}
