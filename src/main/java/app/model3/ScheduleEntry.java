/*
 * Mutable bean for one scheduled entry: dates, descriptive text, a numeric priority and count, and
 * an active flag. Fields hold Java defaults (null, 0, false) until their setters run, and nothing
 * here checks that the end comes after the start.
 */
package app.model3;

import java.util.Calendar;

public class ScheduleEntry {

    /**
     * Calendars are stored as passed, so changing the caller's Calendar later also changes this
     * entry's dates.
     */
    private Calendar startDate;
    private String location;
    private String name;
    private int priority;
    private Calendar endDate;
    private int count;
    private String note;
    private String category;
    /**
     * setReminder and getReminder share this Calendar field named reference, while setReference
     * and getReference share the String field named reminder, so each getter and setter pair
     * round-trips its own value.
     */
    private Calendar reference;
    private String reminder;
    private boolean active;

    public Calendar getStartDate() {
        return startDate;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public int getCount() {
        return count;
    }

    public String getNote() {
        return note;
    }

    public String getCategory() {
        return category;
    }

    public Calendar getReminder() {
        return reference;
    }

    public String getReference() {
        return reminder;
    }

    public boolean isActive() {
        return active;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setReminder(Calendar reminder) {
        this.reference = reminder;
    }

    public void setReference(String reference) {
        this.reminder = reference;
    }
}
