/*
 * Maps a form record JSON object to a DateEntry, storing id as the start text and formId as the
 * end text, and parsing dateTime into the entry's date.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.DateEntry;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class FormResponseMapper extends ResponseMapper<DateEntry> {

    @Override
    protected DateEntry mapResponse(JsonParams item) throws DataSourceException {
        DateEntry entry = new DateEntry();
        entry.setStartText(item.getString("id"));
        entry.setEndText(item.getString("formId"));
        // dateTime is read as a required string and parsed with no empty check.
        entry.setDate(CalendarUtils.parseCalendar(DateFormatPattern.ISO8601_NO_ZONE_DATE,
                item.getString("dateTime")));
        return entry;
    }
}
