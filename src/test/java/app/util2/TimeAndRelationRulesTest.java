package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvemex.iycp.R;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import app.events.ResourceProvider;
import app.model3.Attachment;
import app.model3.Sex;
import app.model3.TimeSlot;

public class TimeAndRelationRulesTest {

    @Test
    public void sessionsExpireAfterTheirSecondsOrWholeMinutes() {
        TimeElapsedChecker checker = new TimeElapsedChecker();
        long now = System.currentTimeMillis();
        assertTrue(checker.isExpiredBySeconds(now - 90_000L, 60));
        assertFalse(checker.isExpiredBySeconds(now - 30_000L, 60));
        TimeSlot token = new TimeSlot();
        token.setEnd(now - 90_000L);
        token.setStart(60);
        assertTrue(checker.isExpiredBySecondsEntry(token));

        long minuteStart = now / 60_000L * 60_000L;
        assertFalse(checker.isExpiredByMinutes(minuteStart, 150));
        assertTrue(checker.isExpiredByMinutes(minuteStart - 180_000L, 150));
    }

    @Test
    public void nextDayHoldsAcrossMonthAndYearEnds() {
        assertTrue(CalendarUtils.isNextDay(new GregorianCalendar(2024, Calendar.MARCH, 31, 23, 0),
                new GregorianCalendar(2024, Calendar.APRIL, 1, 1, 0)));
        assertTrue(CalendarUtils.isNextDay(new GregorianCalendar(2024, Calendar.DECEMBER, 31),
                new GregorianCalendar(2025, Calendar.JANUARY, 1)));
        assertFalse(CalendarUtils.isNextDay(new GregorianCalendar(2024, Calendar.MARCH, 31),
                new GregorianCalendar(2024, Calendar.MAY, 1)));
    }

    @Test
    public void relativeTimeSwitchesUnitAtHourAndThreshold() {
        DateSpanCalculator span = new DateSpanCalculator() {
            @Override
            public String formatSpan(Date start, Date end, SpanOptions options) {
                return null;
            }

            @Override
            public long computeSpan(Date start, Date end) {
                return end.getTime() - start.getTime();
            }
        };
        ResourceProvider res = (ResourceProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ResourceProvider.class}, (proxy, method, args) -> "#" + args[0]);
        Date origin = new Date(0);
        assertEquals("59 #" + R.string.minute, CalendarUtils.formatRelative(span, res, origin, new Date(59 * 60_000L + 59_000L), 24));
        assertEquals("23 #" + R.string.hour, CalendarUtils.formatRelative(span, res, origin, new Date(CalendarUtils.hoursToMillis(24) - 1), 24));
        assertEquals("1 #" + R.string.day, CalendarUtils.formatRelative(span, res, origin, new Date(CalendarUtils.hoursToMillis(47) + 59 * 60_000L), 24));
    }

    @Test
    public void lenientParsingFallsBackToNowAndTimesPrintIn24Hours() throws Exception {
        long before = System.currentTimeMillis();
        assertTrue(CalendarUtils.parseTimeMillis(DateFormatPattern.TYPICAL_EUROPEAN_DATE, "2024/03") >= before);
        Calendar evening = CalendarUtils.parseDateTime("05/03/2024", "21:07:00");
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5, 21, 7).getTime(), evening.getTime());
        assertEquals("21:07", DateFormatter.formatTime(evening.getTime()));
        assertEquals("05032024", CalendarUtils.format2(DateFormatPattern.NO_SEPARATORS_DATE, evening.getTime()));
    }

    @Test
    public void bodyFigureFollowsSexAndAgeWithManAsFallback() {
        RelationMapper mapper = new RelationMapper();
        assertEquals(Attachment.MOTHER, mapper.attachmentFor(30, Sex.MOTHER));
        assertEquals(Attachment.UNKNOWN, mapper.attachmentFor(30, Sex.UNKNOWN));
        assertEquals(Attachment.WOMAN, mapper.attachmentFor(0, Sex.FEMALE));
        assertEquals(Attachment.WOMAN, mapper.attachmentFor(40, Sex.FEMALE));
        assertEquals(Attachment.MAN, mapper.attachmentFor(-1, Sex.FEMALE));
        assertEquals(Attachment.WOMAN, mapper.attachmentOf(Sex.MOTHER));
        assertEquals(Attachment.UNKNOWN, mapper.attachmentOf(Sex.UNKNOWN));

        DefaultValueMap map = new DefaultValueMap(Collections.singletonMap("k", null));
        assertEquals("d", map.getOrDefaultValue("k", "d"));
        assertEquals("d", map.getOrDefaultValue("x", "d"));
    }
}
