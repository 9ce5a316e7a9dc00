/*
 * Measures and formats the span between two Dates with java.time. computeSpan and formatSpan copy
 * the dates into Calendars, a null end meaning the current time, then millisBetween or
 * formatBetween rebuild LocalDateTimes from the calendar fields to minute precision.
 * formatDuration splits the span into days, leftover hours and leftover minutes, passes them
 * through adjustCount and zeroIfInactive from DateSpanCalculator, and renders them with
 * StringUtils.formatDurations and the stored AndroidEnvironment.
 */
package app.util2;

import app.android.AndroidEnvironment;

import java.time.Duration;
import java.time.LocalDateTime;

import java.util.Calendar;
import java.util.Date;

final class ElapsedTimeCalculator extends DateSpanCalculator {
    private final AndroidEnvironment formatter;

    ElapsedTimeCalculator(final AndroidEnvironment formatter) {
        this.formatter = formatter;
    }

    private String formatDuration(LocalDateTime startTime, LocalDateTime endTime, SpanOptions options) {
        Duration timeSpan = Duration.between(startTime, endTime);
        long totalDays = timeSpan.toDays();
        long totalHours = timeSpan.toHours();
        long totalMinutes = timeSpan.toMinutes();
        // For 1 day 2 h 30 min: totalDays 1, totalHours 26, totalMinutes 1590, so partialHours is
        // 2 and partialMinutes is 1590 - 1440 - 120 = 30.
        long partialHours = totalHours - 24L * totalDays;
        long partialMinutes = totalMinutes - 1440L * totalDays - 60L * partialHours;
        long hourPortion = adjustCount(partialHours, partialMinutes, options);
        long minutePortion = zeroIfInactive(partialMinutes, options);
        return StringUtils.formatDurations(formatter, totalDays, hourPortion, minutePortion);
    }

    @Override
    public long computeSpan(Date from, Date to) {
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        // A null end leaves the calendar at Calendar.getInstance(), the current moment, so a
        // missing end measures up to now.
        if (to != null) {
            end.setTime(to);
        }

        return millisBetween(start, end);
    }

    @Override
    public String formatSpan(Date from, Date to, SpanOptions options) {
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        Calendar end = Calendar.getInstance();
        if (to != null) {
            end.setTime(to);
        }
        return formatBetween(start, end, options);
    }

    public long millisBetween(Calendar from, Calendar to) {
        // Calendar months run 0-11 while LocalDateTime expects 1-12, hence the +1; seconds and
        // milliseconds are dropped, so both ends fall on whole minutes.
        LocalDateTime start = LocalDateTime.of(from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1,
                from.get(Calendar.DAY_OF_MONTH), from.get(Calendar.HOUR_OF_DAY), from.get(Calendar.MINUTE));
        final LocalDateTime end =  to == null ? LocalDateTime.now() : LocalDateTime.of(to.get(Calendar.YEAR), to.get(Calendar.MONTH) + 1,
                to.get(Calendar.DAY_OF_MONTH), to.get(Calendar.HOUR_OF_DAY), to.get(Calendar.MINUTE));

        // The span is always a whole number of minutes in milliseconds, and negative when from is
        // later than to.
        return Duration.between(start, end).toMillis();
    }

    public String formatBetween(Calendar from, Calendar to, SpanOptions options) {
        LocalDateTime start = LocalDateTime.of(from.get(Calendar.YEAR), from.get(Calendar.MONTH) + 1,
                from.get(Calendar.DAY_OF_MONTH), from.get(Calendar.HOUR_OF_DAY), from.get(Calendar.MINUTE));
        LocalDateTime end =  to == null ? LocalDateTime.now() : LocalDateTime.of(to.get(Calendar.YEAR), to.get(Calendar.MONTH) + 1,
                to.get(Calendar.DAY_OF_MONTH), to.get(Calendar.HOUR_OF_DAY), to.get(Calendar.MINUTE));

        return formatDuration(start, end, options);
    }
}
