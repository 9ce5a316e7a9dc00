package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zenvemex.iycp.domain.model.DataSourceException;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.model3.ErrorCode;

public class CalendarUtilsTest {

    private static void assertParseError(String pattern, String text) {
        try {
            CalendarUtils.parseCalendar(DateFormatPattern.valueOf(pattern), text);
            fail("parsed " + text);
        } catch (DataSourceException e) {
            assertEquals(ErrorCode.PARSE_ERROR, e.getSourceError().getType());
        }
    }

    @Test
    public void serverAndFeedDatesParseAndBadTextFails() throws Exception {
        Calendar iso = CalendarUtils.parseCalendar(DateFormatPattern.ISO8601_NO_ZONE_DATE, "2024-03-05T10:20:30");
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5, 10, 20, 30).getTime(), iso.getTime());
        Calendar rss = CalendarUtils.parseCalendar(DateFormatPattern.RSS_DATE_TIME, "05 Mar 2024 10:20:30");
        assertEquals(iso.getTime(), rss.getTime());
        assertParseError("ISO8601_NO_ZONE_DATE", "05/03/2024");
        assertParseError("TYPICAL_EUROPEAN_DATE", "");

        Calendar joined = CalendarUtils.parseIsoWithTime("2024-03-05T00:00:00", "08:15:00");
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5, 8, 15, 0).getTime(), joined.getTime());
        assertNull(CalendarUtils.parseIsoWithTime(null, "08:15:00"));
        try {
            CalendarUtils.parseIsoWithTime("2024-03-05", "08:15:00");
            fail();
        } catch (DataSourceException expected) {
        }
        assertNull(CalendarUtils.toDateOrNull(0L));
    }

    @Test
    public void dayComparisonsForListsAndPickers() {
        Calendar day = new GregorianCalendar(2024, Calendar.MARCH, 5, 23, 0);
        assertTrue(CalendarUtils.isNextDay(day, new GregorianCalendar(2024, Calendar.MARCH, 6, 1, 0)));
        assertFalse(CalendarUtils.isNextDay(day, new GregorianCalendar(2024, Calendar.MARCH, 5, 23, 30)));
        assertFalse(CalendarUtils.isNextDay(day, new GregorianCalendar(2024, Calendar.APRIL, 6, 1, 0)));
        assertTrue(CalendarUtils.isSameCalendarDay(day, new GregorianCalendar(2024, Calendar.MARCH, 5, 0, 1)));

        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        Calendar tomorrowNoon = (Calendar) noon.clone();
        tomorrowNoon.add(Calendar.DATE, 1);
        Calendar yesterdayNoon = (Calendar) noon.clone();
        yesterdayNoon.add(Calendar.DATE, -1);
        assertTrue(CalendarUtils.isWithinDays(noon, 1));
        assertFalse(CalendarUtils.isWithinDays(tomorrowNoon, 1));
        assertTrue(CalendarUtils.isWithinDays(tomorrowNoon, 2));
        assertFalse(CalendarUtils.isWithinDays(yesterdayNoon, 2));
        assertTrue(CalendarUtils.isYesterday(yesterdayNoon));
        assertFalse(CalendarUtils.isYesterday(tomorrowNoon));
    }
}
