/*
 * Joins a base text, the current date and time, and the error type's code, separated by commas.
 */
package app.util2;

import app.model3.ErrorInfo;

public class DescriptionFormatter {
    public String formatDescription(String base, ErrorInfo timestamped) {
        return base + ", " + CalendarUtils.formatDateTime(CalendarUtils.now().getTime()) + ", " + timestamped.getType().getCode();
    }
}
