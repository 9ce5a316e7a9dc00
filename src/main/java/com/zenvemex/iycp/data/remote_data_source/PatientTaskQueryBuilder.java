package com.zenvemex.iycp.data.remote_data_source;

import java.util.List;
import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.StringUtils;

import app.model3.Encounter;
import app.model3.ShiftReport;
import app.model3.TreatmentType;

public class PatientTaskQueryBuilder {

    /**
     * Adds every name of the treatment type as its own string, so names repeated across types
     * appear more than once.
     */
    public static void appendTaskTypes(JsonArrayWrapper array, TreatmentType type) {
        addAllTaskTypes(array, type);
    }

    private static void addAllTaskTypes(JsonArrayWrapper array, TreatmentType type) {
        ((List<String>) type.getNames()).forEach(array::addString);
    }

    public JsonParams buildTaskQuery(
            String centerId, String process, String patientId,
            ShiftReport filter, Encounter booking, boolean useEpisode, String turn) {

        JsonParams params = new JsonParams();
        params.put("centerId", centerId);
        params.put("patientId", process);
        params.put("processId", patientId);
        params.put("turn", filter.getTitle());
        params.put("startDate", CalendarUtils.formatIso(filter.getDate()));
        params.put("divisionBy", filter.getNote());
        params.putBoolean("pendingOnly", filter.isFlagged());

        // taskTypes is only sent when the filter has items; an empty list leaves the key out.
        if (!CollectionUtils.isEmptyList(filter.getItems())) {
            JsonArrayWrapper types = new JsonArrayWrapper();
            filter.getItems().forEach(item -> appendTaskTypes(types, (TreatmentType) item));
            params.putArray("taskTypes", types);
        }

        // taskStates is always sent, as an empty array.
        params.putArray("taskStates", new JsonArrayWrapper());

        // episodeId is added only for a non-empty short name on a booking that is not visible.
        if (!StringUtils.isEmpty(booking.getShortName()) && !booking.isVisible()) {
            params.put("episodeId", booking.getShortName());
        }

        // categories always holds turn, but it is sent as categoryWarning only when useEpisode is
        // set.
        JsonArrayWrapper categories = new JsonArrayWrapper();
        categories.addString(turn);

        if (useEpisode) {
            params.putBoolean("orderByInitialDate", true);
            params.putArray("categoryWarning", categories);
        }

        return params;
    }
}
