package app.model3;

import java.util.List;

/**
 * Represents a simple container consisting of a named collection
 * of entries grouped under a single label.
 */
public class NamedList {

    /**
     * Both fields are set once. The list is kept as given, not copied.
     */
    private final String name;
    private final List entries;

    public NamedList(String name, List entries) {
        this.name = name;
        this.entries = entries;
    }

    public String getName() {
        return name;
    }

    public List getEntries() {
        return entries;
    }
}
