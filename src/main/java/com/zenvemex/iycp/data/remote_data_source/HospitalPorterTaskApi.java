/*
 * Wraps ApiDataSource calls for hospital porter tasks: changing a task's state, adding
 * observations, reading one task or the task-type colour enumeration, and listing or searching
 * tasks. State-changing methods build a JSON body with ServiceParamsBuilder and a HashMap of the
 * same key/value pairs with ParamBuilder. They then send both through deleteJson to a path under
 * hospitalporter/task. Read and list calls return the client's ResultPage. Every call takes the
 * FormField center first, and the client is the only shared state.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;
import app.model3.ReportType;
import app.model3.SelectOption;

import app.repository.ParamBuilder;

import java.util.HashMap;
import java.util.List;

public class HospitalPorterTaskApi {
    private final ApiDataSource client;

    public HospitalPorterTaskApi(ApiDataSource client) {
        this.client = client;
    }

    /**
     * Sends taskId and observations both in the body and in the parameter map; the third client
     * argument is empty because the path is already complete.
     */
    public void addObservations(FormField center, String taskId, String observations) {
        JsonParams body = new ServiceParamsBuilder().observationsParams(taskId, observations);
        HashMap params = new ParamBuilder().buildMap("taskId", taskId, "observations", observations);
        this.client.deleteJson(center, "hospitalporter/task/observations", "", body, params);
    }

    /**
     * Cancel, pause, finish and release share the same body shape from reasonParams and differ
     * only in the path suffix.
     */
    public void cancelTask(FormField center, String taskId, String reason, String patientId) {
        JsonParams body = new ServiceParamsBuilder().reasonParams(taskId, reason, patientId);
        HashMap params = new ParamBuilder().buildMap("taskId", taskId, "reason", reason, "patientId", patientId);
        this.client.deleteJson(center, "hospitalporter/task/cancel", "", body, params);
    }

    public void pauseTask(FormField center, String taskId, String reason, String patientId) {
        JsonParams body = new ServiceParamsBuilder().reasonParams(taskId, reason, patientId);
        HashMap params = new ParamBuilder().buildMap("taskId", taskId, "reason", reason, "patientId", patientId);
        this.client.deleteJson(center, "hospitalporter/task/pause", "", body, params);
    }

    public void finishTask(FormField center, String taskId, String reason, String patientId) {
        JsonParams body = new ServiceParamsBuilder().reasonParams(taskId, reason, patientId);
        HashMap params = new ParamBuilder().buildMap("taskId", taskId, "reason", reason, "patientId", patientId);
        this.client.deleteJson(center, "hospitalporter/task/finish", "", body, params);
    }

    public void releaseTask(FormField center, String taskId, String reason, String patientId) {
        JsonParams body = new ServiceParamsBuilder().reasonParams(taskId, reason, patientId);
        HashMap params = new ParamBuilder().buildMap("taskId", taskId, "reason", reason, "patientId", patientId);
        this.client.deleteJson(center, "hospitalporter/task/release", "", body, params);
    }

    /**
     * The petition id is sent under the patientId key in the map and is also the second argument
     * of idAndPatientIdParams.
     */
    public void startTask(FormField center, String taskId, String petitionId) {
        JsonParams body = new ServiceParamsBuilder().idAndPatientIdParams(taskId, petitionId);
        HashMap params = new ParamBuilder().buildMap("taskId", taskId, "patientId", petitionId);
        this.client.deleteJson(center, "hospitalporter/task/start", "", body, params);
    }

    /**
     * The appointment id is appended to the path and is also sent as taskId in the parameter map.
     */
    public ResultPage getTask(FormField center, String appointmentId) {
        HashMap params = new ParamBuilder().buildMap("taskId", appointmentId);
        return this.client.getResourceByQuery(center, "hospitalporter/task/" + appointmentId, "", params);
    }

    /**
     * Builds two maps, each with the center id under centerId: a plain HashMap and one from
     * ParamBuilder. They are passed as separate arguments to getResourceWithParams.
     */
    public ResultPage getTaskTypeColours(FormField center) {
        HashMap params = new HashMap();
        params.put("centerId", center.getId());
        HashMap paramMap = new ParamBuilder().buildMap("centerId", center.getId());
        return this.client.getResourceWithParams(center, "presentation/enumeration/HospitalPorter/TypeTaskAreaColour", "", params, paramMap);
    }

    /**
     * Page size is fixed at 10. The JSON body is also placed under the params key of the parameter
     * map, so both carry the same states, types and order.
     */
    public ResultPage listTasks(FormField center, int page, List<SelectOption> states, List<SelectOption> types, ReportType order) {
        JsonParams body = new ServiceParamsBuilder().pagedOrderedFilterParams(10, page, states, types, order);
        HashMap params = new ParamBuilder().buildMap("params", body);
        return this.client.patchJson(center, "hospitalporter/task/list", "", body, params);
    }

    /**
     * Name and NHC searches use the same page size of 10 and send only the center id in the
     * parameter map.
     */
    public ResultPage searchTasksByName(FormField center, String patientName, int page) {
        JsonParams body = new ServiceParamsBuilder().pagedPatientNameParams(10, page, patientName);
        HashMap params = new ParamBuilder().buildMap("centerId", center.getId());
        return this.client.patchJson(center, "hospitalporter/task/search/byName", "", body, params);
    }

    public ResultPage searchTasksByNhc(FormField center, String patientId, int page) {
        JsonParams body = new ServiceParamsBuilder().pagedNhcParams(10, page, patientId);
        HashMap params = new ParamBuilder().buildMap("centerId", center.getId());
        return this.client.patchJson(center, "hospitalporter/task/search/byNhc", "", body, params);
    }

    /**
     * Paging goes as the string values buffer and page, with buffer fixed at 10. patientId is
     * passed as the resource suffix after the trailing slash of the path.
     */
    public ResultPage listOtherTasks(FormField center, String patientId, int nextPage) {
        HashMap params = new HashMap();
        params.put("buffer", String.valueOf(10));
        params.put("page", String.valueOf(nextPage));
        HashMap paramMap = new ParamBuilder().buildMap("patientId", patientId);
        return this.client.putResource(center, "hospitalporter/task/other/list/", patientId, params, paramMap);
    }
}
