/*
 * Joda-Time counterpart of the span calculator. formatSpan turns each Date's epoch millis straight
 * into a local LocalDateTime, a null end meaning now, and formatDuration splits the span into
 * days, leftover hours and leftover minutes using Joda's between helpers before the same
 * adjustCount, zeroIfInactive and StringUtils.formatDurations steps. computeSpan passes through
 * Calendars but returns the raw millisecond difference, keeping seconds and milliseconds.
 */
package app.util2;

import app.android.AndroidEnvironment;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.LocalDateTime;
import org.joda.time.Minutes;

final class JodaElapsedTimeCalculator extends DateSpanCalculator {
    private final AndroidEnvironment formatter;

    JodaElapsedTimeCalculator(final AndroidEnvironment formatter) {
        this.formatter = formatter;
    }

    private String formatDuration(LocalDateTime startTime, LocalDateTime endTime, SpanOptions options) {
        int totalDays = Days.daysBetween(startTime, endTime).getDays();
        int totalHours = Hours.hoursBetween(startTime, endTime).getHours();
        int totalMinutes = Minutes.minutesBetween(startTime, endTime).getMinutes();
        // Each between call counts whole units; for 50 h 10 min: days 2, hours 50, minutes 3010,
        // so partialHours is 2 and partialMinutes 3010 - 2880 - 120 = 10.
        int partialHours = totalHours - 24 * totalDays;
        long partialMinutes = totalMinutes - 1440 * totalDays - 60 * partialHours;
        long hourPortion = adjustCount(partialHours, partialMinutes, options);
        long minutePortion = zeroIfInactive(partialMinutes, options);
        // The portions start from int counts, so narrowing them back to int for formatDurations
        // keeps their values.
        return StringUtils.formatDurations(formatter, totalDays, (int) hourPortion, (int) minutePortion);
    }

    @Override
    public long computeSpan(Date from, Date to) {
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        if (to != null) {
            end.setTime(to);
        }
        return millisBetween(start, end);
    }

    @Override
    public String formatSpan(Date from, Date to, SpanOptions options) {
        LocalDateTime start = new LocalDateTime(from.getTime());
        LocalDateTime end =  to == null ? LocalDateTime.now() : new LocalDateTime(to.getTime());
        return formatDuration(start, end, options);
    }

    public long millisBetween(Calendar from, Calendar to) {
        // Exact millisecond difference, negative when from is later; a null to measures against
        // the current moment.
        return (to == null ? Calendar.getInstance() : to).getTimeInMillis() - from.getTimeInMillis();
    }
}
