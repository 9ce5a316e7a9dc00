package records;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Serializable; every field is a String or a Calendar, and both types are serializable.
 */
public class FeedItem implements Serializable {
    private String label;
    private Calendar date;
    private String title;
    private String summary;
    private String author;

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Returns the stored Calendar, not a copy, so a caller changing it changes this record.
     * setDate keeps the caller's instance the same way.
     */
    public Calendar getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
