/*
 * Reads optional date fields from JsonParams. getDate returns null for a missing or empty value
 * and otherwise parses the string. Parsing tries an ISO 8601 date pattern first and a European
 * date pattern second. getCalendar wraps the resulting date in a Calendar.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util2.StringUtils;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;
import java.util.Date;

public class DateParamReader {

    private Date parseDate(String value) {

        Date date;

        // Both attempts parse strictly. If both patterns fail the result is null rather than an
        // exception, so a malformed value looks the same as a missing field.
        try {
            date = CalendarUtils.parseDateStrict(DateFormatPattern.ISO8601_NO_ZONE_DATE, value);
        }
        catch (DataSourceException exception) {
            try {
                date = CalendarUtils.parseDateStrict(DateFormatPattern.TYPICAL_EUROPEAN_DATE,
                        value);
            }
            catch (DataSourceException fallbackException) {
                date = null;
            }
        }

        return date;
    }

    public Calendar getCalendar(JsonParams jsonParams, String key) throws DataSourceException {

        Date date = this.getDate(jsonParams, key);
        Calendar calendar;

        if (date != null) {

            // Calendar.getInstance uses the default time zone and locale.
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        }
        else {
            calendar = null;
        }

        return calendar;
    }

    public Date getDate(JsonParams jsonParams, String key) throws DataSourceException {

        Date date;

        if (jsonParams.has(key) && !StringUtils.isEmpty(jsonParams.getString(key))) {
            date = this.parseDate(jsonParams.getString(key));
        }
        else {
            date = null;
        }

        return date;
    }
}
