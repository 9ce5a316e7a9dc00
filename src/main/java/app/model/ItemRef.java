/*
 * Immutable pairing of an ItemBase with a string key, both stored as given, null included.
 */
package app.model;

public class ItemRef {

    private final ItemBase item;
    private final String key;

    public ItemRef(ItemBase item, String key) {
        this.item = item;
        this.key = key;
    }

    public ItemBase getItem() {
        return item;
    }

    public String getKey() {
        return key;
    }
}
