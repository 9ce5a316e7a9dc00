/*
 * Builds the JSON params for a task-list query from a ShiftReport and a center id. The center id,
 * turn, startDate, divisionBy and pendingOnly values are always written. The task-type and
 * task-state arrays are added only when their lists are non-empty. Each array is built by
 * streaming the list into a consumer bound to a fresh JsonArrayWrapper. The public static add
 * methods append the names of one state or one type to a given array.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ShiftReport;
import app.model3.StatusFilter;
import app.model3.TreatmentType;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;
import app.util2.CalendarUtils;

import java.util.List;

/**
 * Builds query params used for fetching the task-list.
 */
public class TaskQueryBuilder {

    private static void addName(JsonArrayWrapper builder, StatusFilter statusFilter) {
        builder.addString(statusFilter.getName());
    }

    /**
     * Adds the name of a task-state.
     */
    public static void addTaskName(JsonArrayWrapper builder, StatusFilter statusFilter) {
        addName(builder, statusFilter);
    }

    /**
     * getNames is cast to List<String> and each name is appended in list order, so one type may
     * add several entries.
     */
    private static void addTypeNames(JsonArrayWrapper builder, TreatmentType treatmentType) {
        ((List<String>) treatmentType.getNames())
                .stream()
                .forEach(builder::addString);
    }

    /**
     * Adds the names of a task-type.
     */
    public static void addTaskTypes(JsonArrayWrapper builder, TreatmentType treatmentType) {
        addTypeNames(builder, treatmentType);
    }

    private JsonArrayWrapper buildTaskStates(List<StatusFilter> filters) {
        JsonArrayWrapper taskStates = new JsonArrayWrapper();
        filters
                .stream()
                .forEach(new ArrayAddConsumer(taskStates));

        return taskStates;
    }

    private JsonArrayWrapper buildTaskTypes(List<TreatmentType> treatmentTypes) {
        JsonArrayWrapper result = new JsonArrayWrapper();
        treatmentTypes.stream()
                .forEach(new TaskTypeConsumer(result));

        return result;
    }

    public JsonParams buildQuery(ShiftReport requestParams, String centerId) {
        JsonParams params = new JsonParams();

        params.put("centerId", centerId);

        params.put("turn", requestParams.getTitle());
        // startDate uses the ISO 8601 pattern without a zone but with milliseconds.
        params.put("startDate", CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE_MILLISECONDS, requestParams.getDate()));
        params.put("divisionBy", requestParams.getNote());
        // Empty lists leave the taskTypes and taskStates keys out entirely instead of sending
        // empty arrays.
        if (!CollectionUtils.isEmptyList(requestParams.getItems())) {
            params.putArray("taskTypes", buildTaskTypes(requestParams.getItems()));
        }
        if (!CollectionUtils.isEmptyList(requestParams.getExtras())) {
            params.putArray("taskStates", buildTaskStates(requestParams.getExtras()));
        }
        params.putBoolean("pendingOnly", requestParams.isFlagged());
        return params;
    }
}
