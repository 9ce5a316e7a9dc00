/*
 * Checks whether a millisecond timestamp plus a duration lies before the current time, at
 * millisecond or whole-minute precision. The Entry variants take the timestamp from a TimeSlot's
 * end and the duration from its start.
 */
package app.util2;

import app.model3.TimeSlot;

import java.util.Calendar;

public class TimeElapsedChecker {
    public boolean isExpiredBySeconds(long time, long seconds) {
        long ms = seconds * 1000L;
        // For example, time 1,000,000 with 30 seconds expires once the current time exceeds
        // 1,030,000 ms.
        return time + ms < Calendar.getInstance().getTimeInMillis();
    }

    public boolean isExpiredBySecondsEntry(TimeSlot entry) {
        return isExpiredBySeconds(entry.getEnd(), entry.getStart());
    }

    public boolean isExpiredByMinutes(long time, long seconds) {
        int minutes = (int) (seconds / 60L);
        int storedMinutes = (int) (time / 1000L / 60L);
        // Both sides are truncated to whole minutes and one minute is taken off the duration. For
        // example, stored minute 100 with 300 s gives 104, so it expires from minute 105.
        int adjustedStored = storedMinutes + (minutes - 1);
        int currentMinutes = (int) (Calendar.getInstance().getTimeInMillis() / 1000L / 60L);
        return adjustedStored < currentMinutes;
    }

    public boolean isExpiredByMinutesEntry(TimeSlot entry) {
        return isExpiredByMinutes(entry.getEnd(), entry.getStart());
    }

    public boolean isExpiredByMillis(long time, long milliseconds) {
        long ms = milliseconds * 1000L;
        return time + ms < Calendar.getInstance().getTimeInMillis();
    }
}
