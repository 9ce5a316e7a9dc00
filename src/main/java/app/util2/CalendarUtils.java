/*
 * Static date and time helpers built on Calendar, Date and SimpleDateFormat: they parse strings
 * into Calendar or Date values, compare calendar days, format dates for display, convert between
 * millisecond, hour and day units, and build a relative age string from resource labels. Day
 * comparisons and clock reads use Calendar.getInstance, so they follow the device default time
 * zone. The parsers differ in how they fail: parseCalendar, parseDateStrict and parseWithFallback
 * throw DataSourceException, parseDate falls back to the current time, and the format methods
 * return an empty string. Nothing is shared between calls; each call builds its own formatter.
 */
package app.util2;

import android.text.format.DateUtils;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.ResourceProvider;

import app.model3.ErrorCode;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class CalendarUtils {

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Keeps only the date part before "T", joins it to the given time string and parses the result
     * with ISO8601_NO_ZONE_DATE. A null input returns null rather than throwing.
     */
    public static Calendar parseIsoWithTime(String iso8601, String time) throws DataSourceException {
        if (iso8601 == null) {
            return null;
        }

        String[] result = iso8601.split("T");

        // split drops trailing empty pieces, so an input with no "T", one ending in "T", or one
        // with a second "T" fails this count and is reported as a parse error.
        if (result.length != 2) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR);
        }

        String dateTime = result[0] + "T" + time;
        return parseCalendar(DateFormatPattern.ISO8601_NO_ZONE_DATE, dateTime);
    }

    public static long toMillis(Calendar calendar) {
        return calendar.getTimeInMillis();
    }

    public static boolean isNextDay(Calendar str1, Calendar str2) {
        // Clones first so the caller's calendar is not moved; adding a DATE rolls over month and
        // year ends, so the last day of a month followed by the first of the next counts as the
        // next day.
        Calendar next = (Calendar) str1.clone();
        next.add(Calendar.DATE, 1);
        return isSameCalendarDay(next, str2);
    }

    /**
     * Compares year, month and day in the default zone, so two instants one minute apart on either
     * side of local midnight give false.
     */
    public static boolean isSameDay(long str1, long str2) {
        Calendar time1 = Calendar.getInstance();
        time1.setTimeInMillis(str1);

        Calendar time2 = Calendar.getInstance();
        time2.setTimeInMillis(str2);

        return time1.get(Calendar.YEAR) == time2.get(Calendar.YEAR) && time1.get(Calendar.MONTH) == time2.get(Calendar.MONTH) && time1.get(Calendar.DAY_OF_MONTH) == time2.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameCalendarDay(Calendar time1, Calendar time2) {
        return (time1.get(Calendar.YEAR) == time2.get(Calendar.YEAR) && time1.get(Calendar.MONTH) == time2.get(Calendar.MONTH) && time1.get(Calendar.DAY_OF_MONTH) == time2.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Applies the same year, month and day rule as isSameDay, to Date values.
     */
    public static boolean isSameDate(Date time1, Date time2) {
        Calendar now = Calendar.getInstance();
        now.setTime(time1);

        Calendar earlier = Calendar.getInstance();
        earlier.setTime(time2);

        return now.get(Calendar.YEAR) == earlier.get(Calendar.YEAR) && now.get(Calendar.MONTH) == earlier.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) == earlier.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isToday(Calendar time) {
        return DateUtils.isToday(time.getTimeInMillis());
    }

    public static boolean isYesterday(Calendar time) {
        // Shifts the instant forward by a fixed 86,400,000 ms and asks whether that lands today;
        // this is a 24-hour shift, not calendar-day arithmetic.
        long oneDay = 1000 * 60 * 60 * 24;
        return DateUtils.isToday(time.getTimeInMillis() + oneDay);
    }

    /**
     * The window runs from today's local midnight to 23:59:59 of the day numDays - 1 ahead, with
     * strict bounds. For numDays 1 it is today only; for 3 it ends at the close of the day after
     * tomorrow; for 0 the end falls before the start, so nothing matches.
     */
    public static boolean isWithinDays(Calendar date, int numDays) {
        Calendar base = Calendar.getInstance();
        base.set(Calendar.HOUR_OF_DAY, 0);
        base.set(Calendar.MINUTE, 0);
        base.set(Calendar.SECOND, 0);
        base.set(Calendar.MILLISECOND, 0);
        Calendar future = Calendar.getInstance();
        future.add(Calendar.DATE, numDays - 1);
        future.set(Calendar.HOUR_OF_DAY, 23);
        future.set(Calendar.MINUTE, 59);
        future.set(Calendar.SECOND, 59);
        future.set(Calendar.MILLISECOND, 0);
        return date.before(future) && date.after(base);
    }

    public static Calendar inOneHour() {
        Calendar calendar = now();
        calendar.add(Calendar.HOUR_OF_DAY, 1);
        return calendar;
    }

    public static long nowMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Starts from now, so the current time of day is kept; month is the zero-based Calendar.MONTH
     * value.
     */
    public static Calendar dateOf(int year, int month, int day) {
        Calendar calendar = now();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

    public static Date toDateOrNull(long timeStamp) {
        // A zero timestamp is treated as "no date".
        if (timeStamp == 0) {
            return null;
        } else {
            return new Date(timeStamp);
        }
    }

    /**
     * Locale.US keeps month names and digits independent of the device locale. When parsing fails,
     * the current time is returned, so callers cannot tell a failure from a real value.
     */
    public static Date parseDate(DateFormatPattern now, String time) {
        DateFormat df = new SimpleDateFormat(now.toString(), Locale.US);

        try {
            return df.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return new Date();
    }

    /**
     * Joins date and time with one space and parses with TYPICAL_EUROPEAN_DATE_TIME; a
     * ParseException reaches the caller, and a null parse result leaves the calendar at the
     * current time.
     */
    public static Calendar parseDateTime(String date, String time)
            throws ParseException {
        SimpleDateFormat simpleDateFormat = DateFormatPattern.TYPICAL_EUROPEAN_DATE_TIME
                .createFormat();
        String dateTimeStr = date + " " + time;
        Date mDate = simpleDateFormat.parse(dateTimeStr);
        Calendar newEvalDate = Calendar.getInstance();

        if (mDate != null) {
            newEvalDate.setTimeInMillis(mDate.getTime());
        }

        return newEvalDate;
    }

    /**
     * Formats in the default locale, unlike the parsers, which use Locale.US; any exception, such
     * as one from a null date, yields "".
     */
    public static String format2(DateFormatPattern format, Date date) {
        try {
            return new SimpleDateFormat(format.toString(), Locale.getDefault()).format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public static String formatHeader(Calendar calendar) {
        // Upper-casing with Locale.ROOT keeps the result free of locale-specific case rules.
        return format2(DateFormatPattern.LIST_HEADER_TIME, calendar.getTime()).toUpperCase(Locale.ROOT);
    }

    public static String formatIso(Date date) {
        try {
            // The Z letter writes a numeric offset such as +0100, not a literal "Z".
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    public static String formatDate(Date date) {
        try {
            // The SHORT style follows the default locale, so the output layout changes with the
            // device settings.
            return DateFormat.getDateInstance(DateFormat.SHORT).format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public static String formatDateTime(Date date) {
        try {
             return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public static String formatTime(Date date) {
        try {
            return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public static long hoursToMillis(long hours) {
        return hours * 1000 * 60 * 60;
    }

    /**
     * Each step truncates: 90,000,000 ms gives 90,000 s, then 25 h, then 1 day.
     */
    public static long millisToDays(long millis) {
        return millisToHours(millis) / 24;
    }

    public static long millisToHours(long millis) {
        return secondsToHours(millis / 1000);
    }

    public static long minutesToMillis(long minutes) {
        return (minutes * 60 * 1000);
    }

    public static long secondsToHours(long seconds) {
        // Integer division truncates, so 7,199 seconds gives 1 hour.
        return seconds / 60 / 60;
    }

    public static int hoursToDays(int hours) {
        return hours / 24;
    }

    public static int hourOfDay() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int currentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int month() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }

    public static Date nowDate() {
        return new Date(Calendar.getInstance().getTimeInMillis());
    }

    public static int dayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Picks a unit from the span: under one hour it shows minutes, under the threshold it shows
     * hours, otherwise days. With a threshold of 24, a span of 45 minutes gives "45 " plus the
     * minute label, 5 hours gives "5 " plus the hour label, and 30 hours gives "1 " plus the day
     * label. The same label resource is used whatever the count.
     */
    public static String formatRelative(DateSpanCalculator spanCalculator, ResourceProvider resourceProvider, Date origin, Date now, int thresholdHours) {
        long span = spanCalculator.computeSpan(origin, now);
        long relativeThreshold = CalendarUtils.hoursToMillis(thresholdHours);

        if (spanCalculator.computeSpan(origin, now) < relativeThreshold) {
            if (span < CalendarUtils.hoursToMillis(1)) {
                return millisToMinutes(span) + " " + resourceProvider.getString(R.string.minute);
            } else {
                return millisToHours(span) + " " + resourceProvider.getString(R.string.hour);
            }
        } else {
            return millisToDays(span) + " " + resourceProvider.getString(R.string.day);
        }
    }

    public static Calendar calendarOf(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }

    public static String relativeTime(DateSpanCalculator spanCalculator, ResourceProvider resourceProvider, Date other, int thresholdHours) {
        // Measures from the given date to the current time.
        return formatRelative(spanCalculator, resourceProvider, other, nowDate(), thresholdHours);
    }

    /**
     * Any DataSourceException from reading or parsing the field is rethrown with the field name,
     * so the caller learns which JSON field failed.
     */
    public static Calendar parseWithFallback(DateFormatPattern pattern, JsonParams params, String name)
            throws DataSourceException {
        try {
            return parseCalendar(pattern, params.getString(name));
        } catch (DataSourceException e) {
            e.printStackTrace();
            throw new DataSourceException(ErrorCode.PARSE_ERROR, name);
        }

    }

    public static long millisToMinutes(long millis) {
        return (millis / 1000) / 60;
    }

    public static long parseTimeMillis(DateFormatPattern pattern, String time) {
        // Inherits parseDate's fallback, so an unparsable string gives the current time in millis.
        return parseDate(pattern, time).getTime();
    }

    /**
     * Changes and returns the calendar that is passed in; time-of-day fields are left as they
     * were.
     */
    public static Calendar setDate(Calendar date, int year, int month, int day) {
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);
        return date;
    }

    /**
     * Seconds and milliseconds keep their previous values.
     */
    public static void setHourMinute(Calendar now, int hourOfDay, int minute) {
        now.set(Calendar.HOUR_OF_DAY, hourOfDay);
        now.set(Calendar.MINUTE, minute);
    }

    /**
     * SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of failing;
     * only a ParseException becomes PARSE_ERROR.
     */
    public static Calendar parseCalendar(DateFormatPattern pattern, String format) throws DataSourceException {
        DateFormat df = new SimpleDateFormat(pattern.toString(), Locale.US);

        try {
            Date date = df.parse(format);
            Calendar result = Calendar.getInstance();

            if (date != null) {
                result.setTime(date);
            }

            return result;
        } catch (ParseException e) {
            e.printStackTrace();
            throw new DataSourceException(ErrorCode.PARSE_ERROR);
        }
    }

    /**
     * Same failure mapping as parseCalendar, but it returns the parsed Date directly and prints no
     * stack trace.
     */
    public static Date parseDateStrict(DateFormatPattern pattern, String date) throws DataSourceException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern.toString(), Locale.US);

        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR);
        }
    }
}
