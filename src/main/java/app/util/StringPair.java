/*
 * Holds two strings fixed at construction and read back through getFirst and getSecond; nulls are
 * stored as given.
 */
package app.util;

public class StringPair {
    private String first;
    private String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return this.first;
    }

    public String getSecond() {
        return this.second;
    }
}
