/*
 * Key and value are fixed at construction and stamped with the current time in epoch milliseconds.
 * Only that timestamp can be replaced later, through setCreatedAt.
 */
package app.model;

import java.util.Calendar;

public class TimedPair {

    private String key;
    private String value;
    private long createdAt;

    public TimedPair(String key, String value) {
        this.key = key;
        this.value = value;
        this.createdAt = Calendar.getInstance().getTimeInMillis();
    }

    public String getKey() {
        return key;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getValue() {
        return value;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
