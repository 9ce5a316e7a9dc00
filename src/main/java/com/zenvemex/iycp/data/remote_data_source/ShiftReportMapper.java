/*
 * Maps a shift report response into a ShiftReport. turn, startDate, divisionBy and pendingOnly are
 * required and throw when missing. The taskTypes and taskStates arrays are optional and become
 * empty lists when absent; their names are converted through TreatmentType.fromName and
 * StatusFilter.fromName.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ShiftReport;
import app.model3.StatusFilter;
import app.model3.TreatmentType;

import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import java.util.ArrayList;
import java.util.List;

public class ShiftReportMapper
{

    public ShiftReportMapper()
    {
    }

    /**
     * Keeps every entry in order, duplicates included, unlike parseTaskTypes.
     */
    private List parseTaskStates(JsonParams model)
        throws DataSourceException
    {
        if(!model.has("taskStates"))
            return new ArrayList();
        List types = new ArrayList();
        JsonArrayWrapper states = model.getArrayOrNull("taskStates");
        for(int i = 0; i < states.size(); i++)
            types.add(StatusFilter.fromName(states.getString(i)));

        return types;
    }

    private List parseTaskTypes(JsonParams model)
        throws DataSourceException
    {
        if(!model.has("taskTypes"))
            return new ArrayList();
        List types = new ArrayList();
        JsonArrayWrapper typeArray = model.getArrayOrNull("taskTypes");
        // Duplicates collapse while first-seen order is kept. For example, names A, B, A give two
        // entries, A then B.
        for(int i = 0; i < typeArray.size(); i++) {
            TreatmentType component = TreatmentType.fromName(typeArray.getString(i));
            if(!types.contains(component))
                types.add(component);
        }

        return types;
    }

    public ShiftReport mapShiftReport(JsonParams model)
        throws DataSourceException
    {
        ShiftReport report = new ShiftReport();
        report.setTitle(model.getRequiredString("turn"));
        report.setDate(CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE, model.getRequiredString("startDate")));
        report.setNote(model.getRequiredString("divisionBy"));
        report.setItems(parseTaskTypes(model));
        report.setExtras(parseTaskStates(model));
        // getBoolean is strict, so a missing pendingOnly rejects the whole report.
        report.setFlagged(model.getBoolean("pendingOnly"));
        return report;
    }
}
