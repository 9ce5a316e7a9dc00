/*
 * Days of the week in Monday-first order, each tied to a string resource for its full name and to
 * a one-letter abbreviation. fromCalendarDay converts java.util.Calendar day numbers, where Sunday
 * is 1 and Monday is 2, into this order.
 */
package app.model3;

import app.events.ResourceProvider;
import com.zenvemex.iycp.R;

import java.util.Calendar;

public enum Weekday {

    MONDAY(R.string.monday),
    TUESDAY(R.string.tuesday),
    WEDNESDAY(R.string.wednesday),
    THURSDAY(R.string.thursday),
    FRIDAY(R.string.friday),
    SATURDAY(R.string.saturday),
    SUNDAY(R.string.sunday);

    private final int resId;

    Weekday(int resId) {
        this.resId = resId;
    }

    public static Weekday fromCalendarDay(int day) {
        // Sunday (1) is special-cased because it comes last here. Any other day maps to index day
        // - 2; for example, Calendar.WEDNESDAY (4) gives index 2, WEDNESDAY. A value outside 1..7,
        // such as 0 or 9, throws ArrayIndexOutOfBoundsException.
        return (day == Calendar.SUNDAY) ? SUNDAY : Weekday.values()[day - Calendar.MONDAY];
    }

    public String getLabel(ResourceProvider resourceProvider) {
        return resourceProvider.getString(resId);
    }

    public String getLetter() {
        // Every one of the seven constants has its own case, so the trailing return null is
        // reached only by a constant added without a letter.
        switch (this) {
            case MONDAY:
                return "L";
            case TUESDAY:
                return "M";
            case WEDNESDAY:
                return "X";
            case THURSDAY:
                return "J";
            case FRIDAY:
                return "V";
            case SATURDAY:
                return "S";
            case SUNDAY:
                return "D";
        }
        return null;
    }

}
