/*
 * Formats a Date either as a short-style date in the default locale followed by a 24-hour time, or
 * as the time alone. Both methods catch any exception, print it and return an empty string.
 */
package app.util2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateFormatter {
    public static String formatDateTime(Date date) {
        try {
            DateFormat d = DateFormat.getDateInstance(3);
            return d.format(date) + " " + formatTime(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String formatTime(Date date) {
        try {
            // The HH:mm pattern gives a 24-hour clock, so 2:05 PM becomes 14:05.
            return new SimpleDateFormat("HH:mm", Locale.FRENCH).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
