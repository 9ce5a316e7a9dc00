/*
 * Wraps the API client for patient history reads: pre-anesthesia and surgery reports, documents,
 * report PDFs, laboratory results, detail URLs and report XML. Most methods build a slash-joined
 * path id and a matching parameter map by hand. The session-based ones take both the path and the
 * parameters from a ReportRequest. For report PDFs, the view mode decides which path prefix is
 * used.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;
import app.model3.ViewMode;
import app.session2.Session;

import app.repository.ParamBuilder;

import java.util.HashMap;

public class PatientHistoryRemoteService {
    private final ApiDataSource client;

    public PatientHistoryRemoteService(ApiDataSource client) {
        this.client = client;
    }

    /**
     * SINGLE maps to the laboratory result endpoint, and every other mode, null included, maps to
     * the indicator PDF endpoint.
     */
    private String endpointFor(ViewMode type) {
        boolean isSingle = type == ViewMode.SINGLE;
        return isSingle ? "orders/laboratoryresult/" : "history/DetailIndicatorPdf/";
    }

    public ResultPage fetchPreAnesthesiaReport(FormField center, String patientId) {
        HashMap uiParams = new ParamBuilder().buildMap("patientId", patientId);
        return client.getResourceByQuery(center, "history/ORPreAnesthesiaLastReport/", patientId, uiParams);
    }

    /**
     * Example: document d1, user u1 and center description C give the path d1/u1/C.
     */
    public ResultPage fetchDocument(String documentId, String username, FormField center) {
        String id = documentId + "/" + username + "/" + center.getDescription();
        HashMap uiParams = new ParamBuilder().buildMap(
            "documentId", documentId, "username", username,
            "centerId", center.getDescription());
        return client.getResourceByQuery(center, "history/document/", id, uiParams);
    }

    /**
     * The path id adds the mode's name after the report id and a slash; a null mode gets through
     * endpointFor but then fails on getName.
     */
    public ResultPage fetchReportPdf(FormField center, String reportId, ViewMode type) {
        HashMap uiParams = new ParamBuilder().buildMap("reportId", reportId, "type", type);
        return client.getResourceByQuery(center, endpointFor(type), reportId + "/" + type.getName(), uiParams);
    }

    /**
     * The path and parameters come from a ReportRequest built from the session and view mode,
     * whereas the two patient URL and XML calls below build one from the session alone.
     */
    public ResultPage fetchLaboratoryResult(FormField center, Session session, ViewMode type) {
        ReportRequest request = new ReportRequest(session, type);
        return client.getResourceByQuery(center, "aggregations/v1/orders/patientlaboratoryresult/", request.getPath(), request.getParams());
    }

    public ResultPage fetchDetailUrl(FormField center, String reportId) {
        HashMap uiParams = new ParamBuilder().buildMap("reportId", reportId);
        return client.getResourceByQuery(center, "history/detailUrl/", reportId, uiParams);
    }

    public ResultPage fetchPatientDetailUrl(FormField center, Session session) {
        ReportRequest request = new ReportRequest(session);
        return client.getResourceByQuery(center, "aggregations/order/patientdetailurl/", request.getPath(), request.getParams());
    }

    /**
     * Uses the client's deleteResourceWithQuery, sending the report id both as the path id and as
     * medicalReportId in the parameters.
     */
    public ResultPage fetchReportXml(FormField center, String reportId) {
        HashMap uiParams = new ParamBuilder().buildMap("medicalReportId", reportId);
        return client.deleteResourceWithQuery(center, "history/reportXml/", reportId, uiParams);
    }

    public ResultPage fetchPatientReportXml(FormField center, Session session) {
        ReportRequest params = new ReportRequest(session);
        return client.getResourceByQuery(center, "aggregations/order/patientreportxml/", params.getPath(), params.getParams());
    }

    /**
     * The path is patientId/operationId, and the operation id is sent under the parameter name
     * serviceId.
     */
    public ResultPage fetchSurgeryReport(FormField center, String patientId, String operationId) {
        String id = patientId + "/" + operationId;
        HashMap uiParams = new ParamBuilder().buildMap(
            "patientId", patientId, "serviceId", operationId);
        return client.getResourceByQuery(center, "history/ORSurgeryLastReport/", id, uiParams);
    }
}
