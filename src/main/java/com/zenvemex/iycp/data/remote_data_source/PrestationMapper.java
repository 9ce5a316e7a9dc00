/*
 * Maps one JSON object into a MedicalNode treatment item. It reads the id, description and
 * clinical-reason flag, and parses the prestation date.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.MedicalNode;
import app.model3.TreatmentItem;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;

public class PrestationMapper extends ResponseMapper {

    @Override
    protected TreatmentItem mapResponse(JsonParams json) throws DataSourceException {
        MedicalNode node = new MedicalNode();
        node.setId(json.getString("prestationId"));
        node.setDescription(json.getString("prestation"));
        node.setHasClinicalReason(json.optBoolean("hasClinicalReason"));

        String prestDay = json.getString("prestDay");
        Calendar date = Calendar.getInstance();
        // prestDay is parsed with the European date-time pattern. The Calendar from getInstance
        // carries the default time zone, and setTime replaces its current instant with the parsed
        // one.
        date.setTime(CalendarUtils.parseDate(DateFormatPattern.TYPICAL_EUROPEAN_DATE_TIME, prestDay));
        node.setDate(date);
        return node;
    }
}
