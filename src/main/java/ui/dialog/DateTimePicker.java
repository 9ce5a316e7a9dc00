/*
 * Opens the platform date and time pickers on an Activity, seeding each from a given Calendar or,
 * when that is null, from CalendarUtils values. Date pickers can be bounded by optional minimum
 * and maximum dates, and time pickers follow the device's 12/24-hour setting. Each method builds
 * and shows its dialog at once, and the chosen value reaches the caller only through the listener.
 */
package ui.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import app.util2.CalendarUtils;

import java.util.Calendar;

public final class DateTimePicker {
    private final Activity activity;

    /**
     * The Context must be an Activity; any other Context fails here with ClassCastException rather
     * than later, when a dialog is built.
     */
    public DateTimePicker(Context context) {
        this.activity = (Activity) context;
    }

    private boolean is24Hour(Context context) {
        return DateFormat.is24HourFormat(context);
    }

    public void showDatePicker(Calendar targetDate, DatePickerDialog.OnDateSetListener listener) {
        showDatePicker(null, targetDate, listener);
    }

    /**
     * Calendar.MONTH is zero-based, as DatePickerDialog expects, so it passes through unchanged;
     * March gives 2. A null minDate leaves the picker unbounded below, and the bound is the
     * Calendar's instant in epoch milliseconds.
     */
    public void showDatePicker(Calendar minDate,
                               Calendar targetDate,
                               DatePickerDialog.OnDateSetListener listener) {
        int year = (targetDate == null) ? CalendarUtils.currentYear() : targetDate.get(Calendar.YEAR);
        int month = (targetDate == null) ? CalendarUtils.month() : targetDate.get(Calendar.MONTH);
        int day = (targetDate == null) ? CalendarUtils.dayOfMonth() : targetDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog picker = new DatePickerDialog(activity, listener, year, month, day);
        if (minDate != null) picker.getDatePicker()
                .setMinDate(minDate.getTimeInMillis());
        picker.show();
    }

    /**
     * Seeds the picker the same way as showDatePicker. Each bound applies only when non-null, so
     * passing both as null behaves like the single-target overload.
     */
    public void showDatePickerRange(Calendar minDate,
                               Calendar maxDate,
                               Calendar targetDate,
                               DatePickerDialog.OnDateSetListener listener) {
        int year = (targetDate == null) ? CalendarUtils.currentYear() : targetDate.get(Calendar.YEAR);
        int month = (targetDate == null) ? CalendarUtils.month() : targetDate.get(Calendar.MONTH);
        int day = (targetDate == null) ? CalendarUtils.dayOfMonth() : targetDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog picker = new DatePickerDialog(activity, listener, year, month, day);
        if (minDate != null) picker.getDatePicker()
                .setMinDate(minDate.getTimeInMillis());
        if (maxDate != null) picker.getDatePicker()
                .setMaxDate(maxDate.getTimeInMillis());
        picker.show();
    }

    /**
     * Seeds the hour from CalendarUtils.hourOfDay() and the minute slot from
     * CalendarUtils.currentHour(), the same pair the other overload uses when targetTime is null.
     */
    public void showTimePicker(TimePickerDialog.OnTimeSetListener listener) {
        new TimePickerDialog(activity,
                listener,
                CalendarUtils.hourOfDay(),
                CalendarUtils.currentHour(),
                is24Hour(activity)).show();
    }

    public void showTimePicker(Calendar targetTime,
                               TimePickerDialog.OnTimeSetListener listener) {
        // HOUR_OF_DAY runs 0 to 23, the range TimePickerDialog takes whatever the display format;
        // 3 PM is passed as 15.
        int h = (targetTime == null) ? CalendarUtils.hourOfDay() : targetTime.get(Calendar.HOUR_OF_DAY);
        int minute = (targetTime == null) ? CalendarUtils.currentHour() : targetTime.get(Calendar.MINUTE);
        new TimePickerDialog(activity, listener, h, minute, is24Hour(activity)).show();
    }
}
