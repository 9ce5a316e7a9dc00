/*
 * Carries two strings, a raw list of entries and a timestamp. first and second start empty,
 * entries starts null and the timestamp starts at 0. The entries list is stored and returned as
 * given, so a change made through either reference is seen through both.
 */
package app.model;

public class ListPayload {
    private String first = "";
    private String second = "";
    private java.util.List entries;
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public java.util.List getEntries() {
        return entries;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setEntries(java.util.List entries) {
        this.entries = entries;
    }
}
