/*
 * Mutable pair of two strings; both stay null until their setters run, and nothing links one to
 * the other.
 */
package app.model3;

public class NamePair {

    private String first;
    private String second;

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
