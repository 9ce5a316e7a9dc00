/*
 * Turns an orders-detail response into a ClinicalRecord. Scalar fields come from the nested
 * "ordersDetail" object, each prescription becomes a selected MedicalNode child, and each question
 * answer becomes one or more Option attachments. A VisitFilters is built from device-subscription
 * dates, using the doctor's shifts, or else from a schedule subscription. Invalid schedule labels
 * abort the parse with a DataSourceException.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ClinicalRecord;
import app.model3.Worker;
import app.model3.ErrorCode;
import app.model3.MedicalNode;
import app.model3.Option;
import app.model3.PeriodUtils;
import app.model3.VisitFilters;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util2.ShiftScheduler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrdersDetailParser {

    /**
     * Each label must resolve through PeriodUtils.fromLabel. One unknown label throws PARSE_ERROR
     * "schedule" instead of being skipped, and an empty array gives an empty list.
     */
    private List parseSchedules(JsonArrayWrapper json) throws DataSourceException {
        List schedules = new ArrayList();
        for (int i = 0; i < json.size(); i++) {
            if (PeriodUtils.fromLabel(json.getString(i)) == null) {
                throw new DataSourceException(ErrorCode.PARSE_ERROR, "schedule");
            }
            schedules.add(PeriodUtils.fromLabel(json.getString(i)));
        }
        return schedules;
    }

    public ClinicalRecord parseOrdersDetail(JsonParams json, Worker doctor)
            throws DataSourceException {
        JsonParams detailJson = json.optObject("ordersDetail");
        ClinicalRecord detail = new ClinicalRecord();
        detail.setDate(detailJson.getDate("dateOrder"));
        detail.setComment(detailJson.getString("priority"));
        detail.setNotes(detailJson.getString("reason"));
        // Each JSON key goes to the setter on its own line, for example "ambulance" to setPrinted
        // and "isVoidable" to setHospitalized, and readers of ClinicalRecord see the values under
        // the setter names.
        detail.setPrinted(detailJson.optBoolean("ambulance"));
        detail.setOutpatient(detailJson.optBoolean("isModifiable"));
        detail.setHospitalized(detailJson.optBoolean("isVoidable"));
        detail.setSubject(detailJson.getString("episodeId"));
        detail.setSummary(detailJson.getString("area"));
        detail.setConfirmed(detailJson.optBoolean("npValoration"));
        detail.setRoom(detailJson.optString("valoratorServiceId"));
        detail.setLocation(detailJson.optString("valoratorUserId"));

        JsonArrayWrapper clinicalRecordJson = detailJson.optArray("prescriptions");
        // Checking for null in the loop condition means a missing "prescriptions" array adds no
        // children; every child that is added is marked selected.
        for (int i = 0; clinicalRecordJson != null && i < clinicalRecordJson.size(); i++) {
            JsonParams item = clinicalRecordJson.getObject(i);
            MedicalNode child = new MedicalNode();
            child.setId(item.getString("id"));
            child.setHasClinicalReason(item.optBoolean("hasClinicalReason"));
            child.setName(item.getString("name"));
            child.setFavourite(item.optBoolean("favourite"));
            child.setSelected(true);
            child.setCi(item.optBoolean("ci"));
            detail.addChild(child);
        }
        JsonArrayWrapper answersJson = detailJson.optArray("questions");
        if (answersJson != null && !answersJson.isEmpty()) {
            for (int i = 0; i < answersJson.size(); i++) {
                JsonParams answerJson = answersJson.getObject(i);
                String id = answerJson.getString("id");
                String value = answerJson.getString("value");
                // Comma-separated values become one answer each
                if (value.contains(",")) {
                    String[] vals = value.split(",");
                    for (String label : vals) {
                        Option option = new Option();
                        option.setValue(id);
                        option.setLabel(label);
                        detail.addAttachment(option);
                    }
                } else {
                    Option option = new Option();
                    option.setValue(id);
                    option.setLabel(value);
                    detail.addAttachment(option);
                }

            }
        }
        VisitFilters filters = new VisitFilters();
        // Device-subscription dates take precedence: if both keys are present, only the dates are
        // used, and with neither key the filters keep their defaults.
        if (json.has("datesOrdersSubscribedByDevice")) {
            JsonParams datesJson = json.getObject("datesOrdersSubscribedByDevice");
            Calendar startDate = null, endDate = null;
            // Each date is optional. A missing endDate stays null and is passed as null to
            // getShiftsBetween.
            if (datesJson.has("startDate")) {
                startDate = Calendar.getInstance();
                startDate
                        .setTime(CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE, datesJson.getString("startDate")));
            }
            if (datesJson.has("endDate")) {
                endDate = Calendar.getInstance();
                endDate
                        .setTime(CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE, datesJson.getString("endDate")));
            }
            // Only a start date switches the filter on and fills the included codes from the
            // doctor's shifts; an end date on its own changes nothing.
            if (startDate != null) {
                filters.setActive(true);
                ShiftScheduler scheduler = new ShiftScheduler(doctor);
                List shifts = scheduler.getShiftsBetween(startDate, endDate);
                filters.setIncludedCodes(shifts);
            }
        } else if (json.has("scheduleOrdersSubscribed")) {
            // Both "user" and "responsibleDoctor" are read with getObject. The user's flag and
            // schedules set active and the included codes, and the responsible doctor's set
            // pending and the excluded codes.
            JsonParams scheduleJson = json.getObject("scheduleOrdersSubscribed");
            JsonParams assistantJson = scheduleJson.getObject("user");
            filters.setActive(assistantJson.getBoolean("subscribed"));
            if (assistantJson.has("schedules")) {
                filters.setIncludedCodes(parseSchedules(assistantJson.getArray("schedules")));
            }
            JsonParams responsibleJson = scheduleJson.getObject("responsibleDoctor");
            filters.setPending(responsibleJson.getBoolean("subscribed"));
            if (responsibleJson.has("schedules")) {
                filters.setExcludedCodes(parseSchedules(responsibleJson.getArray("schedules")));
            }
        }
        detail.setDetail(filters);
        return detail;
    }
}
