/*
 * Keeps the picked date and the picked time in two separate Calendars and reports each as
 * formatted text to one DateTimeListener. Both start from CalendarUtils.now(), so fields not set
 * here keep their current values. setListener must run before any other method, because every
 * method calls the listener without a null check.
 */
package app.cart;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.Calendar;

public class DateTimePickerPresenter {
    private DateTimeListener dateBlock;
    private Calendar date;
    private Calendar time;

    public void onDateSet(int year, int month, int day) {
        date = CalendarUtils.now();
        date.set(Calendar.YEAR, year);
        // Calendar.MONTH is zero-based, so callers pass 0 for January.
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);
        dateBlock.onDateSelected(CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_DATE, date.getTime()));
    }

    public void onTimeSet(int hour, int minute) {
        time = CalendarUtils.now();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        dateBlock.onTimeSelected(CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_TIME_NO_SECONDS, time.getTime()));
    }

    public void confirmDateTime() {
        // The second argument is only the picked date, and it is null if onDateSet has not run
        // yet.
        dateBlock.onDateTimeSet(Calendar.getInstance(), date);
    }

    public void cancelDateTime() {
        // Hands back the last picked time, which is null if onTimeSet has not run.
        dateBlock.onPickerOpened(time);
    }

    public void setListener(DateTimeListener listener) {
        dateBlock = listener;
    }
}
