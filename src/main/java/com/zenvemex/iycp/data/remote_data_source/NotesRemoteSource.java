/*
 * Remote note calls made through the ApiDataSource client: two writes that post params from
 * NoteParamsBuilder, and several reads that each return a ResultPage. Every call passes the center
 * FormField through to the client. Writes send the params both as JSON and wrapped in a map under
 * the params key, with the user name as the path argument. Reads pass a path argument and a query
 * map; the patient-wide reads take both from a ReportRequest built from the Session.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;
import app.model3.DosageConfig;
import app.repository.ParamBuilder;
import app.session2.Session;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;

public class NotesRemoteSource {
    private final ApiDataSource client;

    public NotesRemoteSource(ApiDataSource client) {
        this.client = client;
    }

    /**
     * addNote and updateNote build identical params and differ only in their endpoint.
     */
    public void addNote(FormField center, String userName, DosageConfig dosageConfig) throws DataSourceException {
        JsonParams params = new NoteParamsBuilder().buildNoteParams(userName, dosageConfig);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        client.postJson(center, "notes/addNote/", userName, params, paramsMap);
    }

    public void updateNote(FormField center, String userName, DosageConfig dosageConfig) throws DataSourceException {
        JsonParams params = new NoteParamsBuilder().buildNoteParams(userName, dosageConfig);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        client.postJson(center, "notes/updateNote/", userName, params, paramsMap);
    }

    public ResultPage getDetailNote(FormField center, String reportId) {
        HashMap paramsList = new ParamBuilder()
                .buildMap("reportId", reportId);
        return client.getResourceByQuery(center, "history/detailNote/", reportId, paramsList);
    }

    public ResultPage getPatientDetailNote(FormField center, Session session) {
        ReportRequest request = new ReportRequest(session);
        return client.getResourceByQuery(center, "aggregations/order/patientdetailnote/",
                request.getPath(), request.getParams());
    }

    /**
     * Unlike getDetailNote, this goes through getResource rather than getResourceByQuery, with the
     * same reportId path and map.
     */
    public ResultPage getDetailIndicator(FormField center, String reportId) {
        HashMap paramsList = new ParamBuilder()
                .buildMap("reportId", reportId);
        return client.getResource(center, "history/detailIndicator/", reportId, paramsList);
    }

    public ResultPage getPatientDetailIndicator(FormField center, Session session) {
        ReportRequest request = new ReportRequest(session);
        return client.getResourceByQuery(center, "aggregations/order/patientdetailindicator/",
                request.getPath(), request.getParams());
    }

    /**
     * The priority and visibility lists take no parameters, so an empty path and a null map are
     * passed.
     */
    public ResultPage getNotePriority(FormField center) {
        return client.getResource(center, "notes/notePriority/", "", null);
    }

    public ResultPage getNoteVisibility(FormField center) {
        return client.getResource(center, "notes/noteVisibility/", "", null);
    }

    /**
     * The center's description serves as both the path argument and the centerId query value.
     */
    public ResultPage getTypeNote(FormField center) {
        HashMap paramsList = new ParamBuilder()
                .buildMap("centerId", center.getDescription());
        return client.getResource(center, "notes/getTypeNote/", center.getDescription(), paramsList);
    }
}
