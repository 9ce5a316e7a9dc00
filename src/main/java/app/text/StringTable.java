package app.text;

/**
 * Stand-in for the code's hidden-string table: it decodes nothing and returns its argument as
 * text, so each key gives a stable, distinct string.
 */
public final class StringTable {
    private StringTable() {
    }

    public static String decodeString(long key) {
        return Long.toString(key);
    }
}
