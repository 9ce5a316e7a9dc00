/*
 * Callbacks for a date and time picker: formatted date text, formatted time text, the confirmed
 * result and reopening.
 */
package app.cart;

import java.util.Calendar;

public interface DateTimeListener {
    void onDateTimeSet(Calendar selected, Calendar model);

    void onDateSelected(String text);

    void onTimeSelected(String text);

    void onPickerOpened(Calendar selected);
}
