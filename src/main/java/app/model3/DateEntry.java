/*
 * Mutable holder of a calendar date with a start text and an end text; the end text can be set but
 * has no getter in this class.
 */
package app.model3;

import java.util.Calendar;

public class DateEntry {

    private Calendar date;
    private String startText;
    private String endText;

    public Calendar getDate() {
        return date;
    }

    public String getStartText() {
        return startText;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public void setStartText(String startText) {
        this.startText = startText;
    }

}
