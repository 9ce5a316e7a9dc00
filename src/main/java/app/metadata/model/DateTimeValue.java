/*
 * Declares a mutable date-time value. It has getters and setters for year, month, day, hour,
 * minute, second and millisecond, plus a time zone, lenient and validity checks, and conversion to
 * a java.util.Calendar. It extends raw Comparable.
 */
package app.metadata.model;

import java.util.Calendar;
import java.util.TimeZone;

public interface DateTimeValue extends Comparable {
    boolean isLenient();

    void setSecond(int second);

    void setMinute(int minute);

    int getMinute();

    boolean isPm();

    void setHour(int hour);

    int getHour();

    Calendar toCalendar();

    void setDay(int day);

    boolean isValid();

    int getDay();

    void setYear(int year);

    int getYear();

    int getMillis();

    TimeZone getTimeZone();

    void setTimeZone(TimeZone timeZone);

    int getSecond();

    void setMonth(int month);

    int getMonth();

    void setMillis(int millis);
}
