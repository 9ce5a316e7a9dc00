/*
 * Turns a server JSON response into a DateRange by reading the nested "analiticResultReport"
 * object: its priority string, two dates parsed with the zone-less ISO 8601 pattern, and the
 * "description" array copied into a list of strings.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.DateRange;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.ArrayList;
import java.util.List;

public class AnalyticReportMapper {
    AnalyticReportMapper() {
    }

    public DateRange parseReport(JsonParams jsonParams) throws DataSourceException {
        JsonParams report = jsonParams.getObject("analiticResultReport");
        DateRange dateRange = new DateRange();
        dateRange.setPriority(report.getString("priority"));
        dateRange.setPetitionDate(CalendarUtils.parseCalendar(DateFormatPattern.ISO8601_NO_ZONE_DATE, report.getString("petitionDate")));
        dateRange.setSolicitateDate(CalendarUtils.parseCalendar(DateFormatPattern.ISO8601_NO_ZONE_DATE, report.getString("solicitateDate")));
        List arrayList = new ArrayList();
        JsonArrayWrapper descriptions = report.getArray("description");
        // Descriptions are copied in array order, so an empty array still yields an empty item
        // list rather than none.
        for (int i = 0; i < descriptions.size(); i++) {
            arrayList.add(descriptions.getString(i));
        }
        dateRange.setItems(arrayList);
        return dateRange;
    }
}
