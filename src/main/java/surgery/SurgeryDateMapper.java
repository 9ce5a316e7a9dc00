/*
 * Turns JSON responses into DateRange objects holding an id with surgeon entrance and exit times.
 * toSurgeryDates reads both dates from the response, while toEntranceDate keeps only the id, takes
 * the caller's date as start and leaves the end null.
 */
package surgery;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util2.StringUtils;

import calendar.DateRange;

import java.util.Calendar;

public class SurgeryDateMapper {
    public DateRange toSurgeryDates(JsonParams result) throws DataSourceException {
        return new DateRange(result.getString("id"), parseDate(result, "surgeonEntranceDate"), parseDate(result, "surgeonExitDate"));
    }

    public DateRange toEntranceDate(JsonParams result, Calendar selectedDate) throws DataSourceException {
        return new DateRange(result.getString("id"), selectedDate, null);
    }

    public Calendar parseDate(JsonParams result, String key) throws DataSourceException {
        String date;
        // A missing key or an empty string yields null instead of a parse attempt.
        if (!result.has(key) || StringUtils.isEmpty(date = result.getString(key))) {
            return null;
        }
        return CalendarUtils.parseCalendar(DateFormatPattern.ISO8601_NO_ZONE_DATE, date);
    }
}
