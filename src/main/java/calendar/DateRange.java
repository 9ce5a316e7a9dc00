/*
 * Holds a name with a start and an end Calendar; the name is fixed at construction, while both
 * dates can be replaced through the setters.
 */
package calendar;

import java.util.Calendar;

public class DateRange {
    private final String name;
    private Calendar startDate;
    private Calendar endDate;

    public DateRange(String name, Calendar startDate, Calendar endDate) {
        this.name = name;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Returns the stored instance itself, so changing it changes this range.
     */
    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public String getName() {
        return name;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }
}
