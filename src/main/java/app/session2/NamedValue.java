/*
 * Immutable name/value pair; getLabel returns the name, the same string as getName.
 */
package app.session2;

public class NamedValue {
    private final String name;

    private final String value;

    public NamedValue(String name, String value) {
        this.name = name;this.value = value;
    }

    public String getName() { return name;}
    public String getValue() { return value;}

    public String getLabel() {
        return name;
    }
}
