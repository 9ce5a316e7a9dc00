/*
 * Turns a task-list response into ResultLists. mapForm formats the response's dateTimes, stores
 * them together with the allowed alert and schedule types, and hands the tasks array to the
 * inherited mapList. mapResponse builds one NursingTask from a task object, and its alert and
 * schedule checks compare against the lists that mapForm stored. Each schedule entry's
 * confirmations become Appointment objects.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Appointment;
import app.model3.FilterCriteria;
import app.model3.NursingTask;
import app.model3.KeyValuePair;
import app.model3.ResultLists;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util2.StringUtils;
import app.model3.ErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a task-list response. The alert types, schedule types and date times are per-call state
 * that mapForm sets, so mapResponse only works after that call has stored them.
 */
public class FormMapper extends ResponseMapper {
    /**
     * These three fields are set on every mapForm call and read by parseAlerts and parseSchedule.
     * They stay null until the first call.
     */
    private List alertTypes;
    private List scheduleTypes;
    private List dateTimes;

    /**
     * The schedule date is compared in its formatted form, so parseDateTimes and parseSchedule
     * must keep using the same output pattern.
     */
    private boolean isKnownDateTime(String displayDate) {
        return dateTimes.contains(displayDate);
    }

    private boolean containsValue(String type, List source) {
        return source.contains(type);
    }

    /**
     * scheduledDate and confirmationDate are optional. Every boolean flag, state and type is
     * required, so if any of them is missing, getBoolean or getRequiredString throws and the whole
     * mapping fails.
     */
    private Appointment parseAppointment(JsonParams task)
        throws DataSourceException
    {
        Appointment slot = new Appointment();
        // getRawString returns null when id is absent, and returns the text null when id is a JSON
        // null.
        slot.setId(task.getRawString("id"));
        if(task.has("scheduledDate"))
            slot.setStartDate(CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE, task.getRequiredString("scheduledDate")));
        if(task.has("confirmationDate"))
            slot.setEndDate(CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE, task.getRequiredString("confirmationDate")));
        slot.setSigned(task.getBoolean("isScheduled"));
        slot.setChecked(task.getBoolean("isOnTime"));
        slot.setCancelled(task.getBoolean("isExtra"));
        slot.setNotified(task.getBoolean("isCanceled"));
        slot.setReminded(task.getBoolean("ifNeeded"));
        slot.setConfirmed(task.getBoolean("allowDirectConfirmation"));
        slot.setStatus(task.getRequiredString("state"));
        slot.setNote(task.getRequiredString("type"));
        return slot;
    }

    private List parseAlerts(JsonParams model)
        throws DataSourceException
    {
        // With no alerts key the result is an empty list. An alerts value that is not an array
        // makes getArrayOrNull throw.
        if(!model.has("alerts"))
            return new ArrayList();
        List alerts = new ArrayList();
        JsonArrayWrapper alertArray = model.getArrayOrNull("alerts");
        for(int i = 0; i < alertArray.size(); i++) {
            JsonParams message = alertArray.getObject(i);
            KeyValuePair alert = new KeyValuePair();
            String type = message.getRequiredString("type");
            // A single alert type outside the list given to mapForm rejects the whole
            // response.
            if(!containsValue(type, alertTypes))
                throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
            alert.setKey(type);
            JsonArrayWrapper ms = message.getArray("messages");
            // Messages are joined with a newline between them and none at the end. For example,
            // ["a","b"] gives "a\nb", and an empty messages array gives an empty string.
            StringBuilder sb = new StringBuilder();
            for(int j = 0; j < ms.size(); j++) {
                sb.append(ms.getString(j));
                if(j < ms.size() - 1)
                    sb.append("\n");
            }

            alert.setValue(sb.toString());
            alerts.add(alert);
        }

        return alerts;
    }

    private List parseAppointments(JsonArrayWrapper confirmations)
        throws DataSourceException
    {
        List ms = new ArrayList();
        // When a schedule entry has no confirmations key, it gets an empty list.
        if(confirmations == null)
            return ms;
        for(int i = 0; i < confirmations.size(); i++)
            ms.add(parseAppointment(confirmations.getObject(i)));

        return ms;
    }

    private List parseDateTimes(JsonParams model)
        throws DataSourceException
    {
        // dateTimes is required. Each entry is parsed with the ISO pattern and rewritten with the
        // time-without-seconds pattern, so these strings can be compared with the schedule dates.
        JsonArrayWrapper dateTimeArray = model.getArray("dateTimes");
        List parsedDTs = new ArrayList();
        for(int i = 0; i < dateTimeArray.size(); i++)
            parsedDTs.add(CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_TIME_NO_SECONDS, CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE, dateTimeArray.getString(i))));

        return parsedDTs;
    }

    private List parseSchedule(JsonParams model)
        throws DataSourceException
    {
        JsonArrayWrapper schedule = model.getArrayOrNull("schedule");
        if(schedule == null)
            return new ArrayList();
        List data = new ArrayList();
        for(int i = 0; i < schedule.size(); i++) {
            JsonParams parameters = schedule.getObject(i);
            FilterCriteria pair = new FilterCriteria();
            String scheduleType = parameters.getRequiredString("type");
            // The date is converted the same way as in parseDateTimes so that isKnownDateTime can
            // match it.
            String dateTime = CalendarUtils.format2(DateFormatPattern.TYPICAL_EUROPEAN_TIME_NO_SECONDS, CalendarUtils.parseDate(DateFormatPattern.ISO8601_NO_ZONE_DATE, parameters.getRequiredString("date")));
            // A schedule entry must have a type from the list passed to mapForm and a date already
            // listed in the response's dateTimes. If either is missing, the whole response is
            // rejected with DATA_SET_ERROR.
            if(!containsValue(scheduleType, scheduleTypes) || !isKnownDateTime(dateTime))
                throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
            pair.setName(scheduleType);
            pair.setCode(dateTime);
            pair.setItems(parseAppointments(parameters.getArrayOrNull("confirmations")));
            data.add(pair);
        }

        return data;
    }

    /**
     * id, name, type and category are required and throw when absent. The dose and text fields
     * fall back to an empty string, and warning falls back to false.
     */
    @Override
    public NursingTask mapResponse(JsonParams model)
        throws DataSourceException
    {
        NursingTask data = new NursingTask();
        data.setKey(model.getRequiredString("id"));
        data.setName(model.getRequiredString("name"));
        data.setType(model.getRequiredString("type"));
        data.setLabel(model.getRequiredString("category"));
        data.setHint(model.getStringOrEmpty("dose"));
        data.setUnit(model.getStringOrEmpty("doseUnit"));
        data.setGroup(model.getStringOrEmpty("speed"));
        data.setFormat(model.getStringOrDefault("via", ""));
        data.setDescription(model.getStringOrEmpty("posology"));
        data.setPlaceholder(model.getStringOrEmpty("observation"));
        data.setDefaultValue(model.getStringOrEmpty("reason"));
        data.setOptions(parseAlerts(model));
        data.setChoices(parseSchedule(model));
        data.setRequired(model.getBooleanOrFalse("warning"));
        // The date is set only when lastConfirmationDate is present and not empty; otherwise it
        // stays unset.
        if(model.has("lastConfirmationDate")) {
            String lastConfirmationDate = model.getStringOrEmpty("lastConfirmationDate");
            if(!StringUtils.isEmpty(lastConfirmationDate))
                data.setDate(CalendarUtils.parseCalendar(DateFormatPattern.ISO8601_NO_ZONE_DATE, lastConfirmationDate));
        }
        return data;
    }

    /**
     * The type lists are stored by reference and replace the ones from any earlier call. Because
     * the mapper keeps this state per call, concurrent mapForm calls on one instance would share
     * it.
     */
    public ResultLists mapForm(JsonParams model, List AlertTypes, List ScheduleTypes)
        throws DataSourceException
    {
        alertTypes = AlertTypes;
        scheduleTypes = ScheduleTypes;
        // dateTimes must be parsed before the tasks are mapped, because the schedule check
        // compares against it. The same formatted list is also returned through setPatients.
        dateTimes = parseDateTimes(model);
        ResultLists lists = new ResultLists();
        lists.setPatients(dateTimes);
        lists.setVisits(super.mapList(model.getArray("tasks")));
        return lists;
    }
}
