/*
 * Holds an id, label and enabled flag fixed at construction, plus a date and text that can change
 * later. describe ignores the resource provider and returns the label, so the text shown is never
 * localized here.
 */
package app.model3;

import app.events.ResourceProvider;

import java.util.Calendar;

public class CalendarItem implements Describable {

    private final String itemId;
    private final String label;
    private final boolean enabled;
    private Calendar date;

    private String text;

    /**
     * date and text stay null until setDate and setText are called.
     */
    public CalendarItem(String itemId, String label, boolean enabled) {
        this.itemId = itemId;
        this.label = label;
        this.enabled = enabled;
    }

    public Calendar getDate() {
        return date;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public String getId() {
        return itemId;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String describe(ResourceProvider resourceProvider) {
        return label;
    }

}
