/*
 * Pairs a list with a count supplied separately. setItems replaces the list without touching
 * count, so count need not equal the list size.
 */
package app.model3;

import java.util.List;

public class CountedList {

    private int count;

    private List items;

    public CountedList(int count, List items) {
        this.count = count;
        this.items = items;
    }

    public int getCount() {
        return count;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }
}
