/*
 * Maps one JSON object to a DatedLabel that pairs its "value" string with a calendar parsed from
 * "takeDate" in the zone-less ISO 8601 date pattern.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.DatedLabel;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

public class HistoryValueDataSource extends ResponseMapper {
    @Override
    protected DatedLabel mapResponse(JsonParams json) throws DataSourceException {
        return new DatedLabel(json.getString("value"),
                CalendarUtils.parseCalendar(DateFormatPattern.ISO8601_NO_ZONE_DATE, json.getString("takeDate")));
    }
}
