/*
 * Drives a text field that shows a date, a date with time, or a time, opening pickers from
 * DateTimePicker and reporting picks to a listener. One of the three bind methods sets the click
 * behaviour: date only, date then time, or time only. Calling another bind method replaces the
 * earlier one, since each sets the same click handler. The selected field is shared by all modes:
 * it seeds each picker and is updated on every pick or set call. Min and max dates are read when a
 * date picker opens, so setting them after binding still applies.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatImageView;

import app.util2.CalendarUtils;

import com.zenvemex.iycp.R;

import java.util.Calendar;

import ui.dialog.DateTimePicker;

public class DateTimeField {

    private final DateTimePicker dialogs;
    private final TextView textView;
    private final ImageView clearButton;
    private final View clickTarget;
    private Calendar maxDate;
    private Calendar minDate;
    private Calendar selected;

    /**
     * Field-in-layout form: the text and clear button are looked up by id inside group, and a
     * click on the text opens the picker.
     */
    public DateTimeField(ViewGroup group, DateTimePicker dialogs) {
        this.dialogs = dialogs;
        this.textView = (TextView) group.findViewById(R.id.text);
        this.clearButton = (ImageView) group.findViewById(R.id.bt_clear_date);
        this.clickTarget = textView;

    }

    /**
     * Separate-view form: there is no clear button, so every clearButton use below is guarded by a
     * null check, and clicks on target open the picker.
     */
    public DateTimeField(TextView view, AppCompatImageView target, DateTimePicker dialogs) {
        this.dialogs = dialogs;
        this.clearButton = null;
        this.textView = view;
        this.clickTarget = target;
    }

    /**
     * Shows "-" and reports a null hour and minute; selected is kept, so the next picker still
     * opens on the previous value.
     */
    private void onClearClick(final TimeChangeListener listener, View view) {
        showEmpty();
        listener.onChanged(null, null);
    }

    private void showDateText(Calendar calendar) {
        textView.setText(CalendarUtils.formatDate(calendar.getTime()));
        if (clearButton != null) {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    private void showDateTimeText(Calendar calendar) {
        textView.setText(CalendarUtils.formatDateTime(calendar.getTime()));
        if (clearButton != null) {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    private void showEmpty() {
        textView.setText("-");
        if (clearButton != null) {
            clearButton.setVisibility(View.GONE);
        }
    }

    /**
     * The hour is unpadded and the minute padded to two digits: 9 and 5 give "9:05", 14 and 30
     * give "14:30".
     */
    private void showTime(int hour, int min) {
        String label = hour + ":" + (min < 10 ? "0" : "") + min;
        textView.setText(label);
        if (clearButton != null) {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Second step of the date-then-time flow: the time is merged into the calendar built in
     * onDateSet. Only now is the full date and time shown and the listener told.
     */
    private void onTimeSet(Calendar calendar, DateSelectedListener listener, TimePicker view, final int hour, final int min) {
        showTime(hour, min);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        this.selected = calendar;
        showDateTimeText(selected);
        listener.onChanged(selected);
    }

    private void onDateSet(DateSelectedListener listener, DatePicker datePicker, int y, int m, int d) {
        // Starts from the current moment, so seconds and milliseconds stay those of now.
        // Calendar.MONTH is zero-based like the picker's month, so m passes through unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, y);
        calendar.set(Calendar.MONTH, m);
        calendar.set(Calendar.DAY_OF_MONTH, d);
        // The time picker opens on the earlier selection, not on the date just picked, and the
        // listener hears nothing until the time is set.
        dialogs.showTimePicker(selected, (a, b, c) -> onTimeSet(calendar, listener, a, b, c));
    }

    private void onDateClick(DateSelectedListener listener, View view) {
        dialogs.showDatePickerRange(minDate, maxDate, selected, (a, b, c, d) -> onDateSet(listener, a, b, c, d));
    }

    private void onDateClearClick(DateSelectedListener listener, View view) {
        showEmpty();
        listener.onChanged(null);
    }

    /**
     * Date-only pick: builds a calendar on the current time of day with the chosen year, month and
     * day, shows it as a date and reports it.
     */
    private void onDateChanged(DateChangeListener listener, DatePicker datePicker, int y, int m, int d) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, y);
        calendar.set(Calendar.MONTH, m);
        calendar.set(Calendar.DAY_OF_MONTH, d);
        showDateText(calendar);
        listener.onChanged(calendar);
        this.selected = calendar;
    }

    private void onDatePickerClick(DateChangeListener listener, View view) {
        dialogs.showDatePickerRange(minDate, maxDate, selected, (a, b, c, d) -> onDateChanged(listener, a, b, c, d));
    }

    private void onDateClearClicked(DateChangeListener listener, View view) {
        showEmpty();
        listener.onChanged(null);
    }

    /**
     * Time-only pick: the listener gets the raw hour and minute, while selected keeps a calendar
     * dated today with that time, which seeds the next time picker.
     */
    private void onTimeChanged(TimeChangeListener listener, TimePicker a, int b, int c) {
        showTime(b, c);
        listener.onChanged(b, c);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, b);
        calendar.set(Calendar.MINUTE, c);
        this.selected = calendar;
    }

    private void onTimePickerClick(TimeChangeListener listener, View view) {
        dialogs.showTimePicker(selected, (a, b, c) -> onTimeChanged(listener, a, b, c));
    }

    /**
     * The set methods update the display and selected without calling any listener; null shows "-"
     * and hides the clear button.
     */
    public void setDate(Calendar calendar) {
        selected = calendar;
        if (calendar == null) {
            showEmpty();
        } else {
            showDateText(calendar);
        }
    }

    public void setDateTime(Calendar calendar) {
        selected = calendar;
        if (calendar == null) {
            showEmpty();
        } else {
            showDateTimeText(calendar);
        }
    }

    public void setTime(Calendar calendar) {
        selected = calendar;
        if (calendar == null) {
            showEmpty();
        } else {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            showTime(hour, min);
        }
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    public void setMinDate(Calendar minDate) {
        this.minDate = minDate;
    }

    /**
     * Date-only mode; the clear button, when present, reports null.
     */
    public void bindDateListener(DateChangeListener listener) {
        clickTarget.setOnClickListener(t -> onDatePickerClick(listener, t));
        if (clearButton != null) {
            clearButton.setOnClickListener(t -> onDateClearClicked(listener, t));
        }
    }

    /**
     * Date-then-time mode, completed in onTimeSet.
     */
    public void bindDateClickListener(DateSelectedListener listener) {
        clickTarget.setOnClickListener(t -> onDateClick(listener, t));
        if (clearButton != null) {
            clearButton.setOnClickListener(t -> onDateClearClick(listener, t));
        }
    }

    /**
     * Time-only mode; clearing reports null for both hour and minute.
     */
    public void bindTimeListener(TimeChangeListener listener) {
        clickTarget.setOnClickListener(t -> onTimePickerClick(listener, t));
        if (clearButton != null) {
            clearButton.setOnClickListener(t -> onClearClick(listener, t));
        }
    }

    /**
     * Hour and minute are boxed so that a clear can pass null for both.
     */
    public interface TimeChangeListener {
        void onChanged(Integer h, Integer min);
    }

    public interface DateSelectedListener {
        void onChanged(Calendar value);
    }

    public interface DateChangeListener {
        void onChanged(Calendar changed);
    }
}
