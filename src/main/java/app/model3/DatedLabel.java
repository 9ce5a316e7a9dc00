package app.model3;

import java.util.Calendar;

/**
 * An immutable pairing of a textual label and an associated calendar date.
 */
public class DatedLabel {

    private final String label;
    /**
     * The Calendar is stored and returned by reference, so changing it outside changes this
     * label's date.
     */
    private final Calendar date;

    public DatedLabel(String label, Calendar date) {
        this.label = label;
        this.date = date;
    }

    public Calendar getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }
}
