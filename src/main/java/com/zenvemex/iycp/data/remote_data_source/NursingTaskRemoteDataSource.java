/*
 * Sends nursing-task requests for a selected center through ApiDataSource, covering workplans,
 * task confirmation and loading, warnings, indicators and previous doses. Each method picks an
 * endpoint path and a resource suffix (usually the center id), then builds a JsonParams body with
 * one of three mappers created in the constructor. It then wraps the body under "params" in a
 * header map, or passes an empty map, and returns the ApiDataSource result. The path helpers map a
 * treatment type name to the petition, prescription or care endpoint.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Appointment;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.ErrorCode;
import app.model3.ExamRecord;
import app.model3.FilterCriteria;
import app.model3.NursingTask;
import app.model3.ShiftReport;
import app.model3.TreatmentType;
import app.repository.ParamBuilder;
import app.util2.CollectionUtils;
import app.util2.StringUtils;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.List;

public class NursingTaskRemoteDataSource {
    //MAPEOS
    private final TaskQueryBuilder filterMapper;
    private final PatientTaskQueryBuilder taskFilterMapper;
    private final NursingTaskParamsMapper requestMapper;
    private final ApiDataSource api;


    public NursingTaskRemoteDataSource(ApiDataSource api) {
        this.api = api;
        this.filterMapper = new TaskQueryBuilder();
        this.taskFilterMapper = new PatientTaskQueryBuilder();
        this.requestMapper = new NursingTaskParamsMapper();
    }

    /**
     * Converts the type name with TreatmentType.fromName. Any constant other than the three cases
     * leaves the path as the empty string.
     */
    private String getConfirmationPath(String type) throws DataSourceException {
        String path = "";
        switch (TreatmentType.fromName(type)) {
            case PETITIONS:
                path = "nursingtasks/confirmationtask/petition/";
                break;
            case PHARMACOLOGICAL:
                path = "nursingtasks/confirmationtask/prescription/";
                break;
            case NON_PHARMACOLOGICAL:
                path = "nursingtasks/confirmationtask/care/";
                break;
        }
        return path;
    }

    /**
     * Matches getConfirmationPath case for case but adds the "load/" segment, and also falls back
     * to an empty path for other constants.
     */
    private String getLoadPath(String type) throws DataSourceException {
        String path = "";
        switch (TreatmentType.fromName(type)) {
            case PETITIONS:
                path = "nursingtasks/confirmationtask/load/petition/";
                break;
            case PHARMACOLOGICAL:
                path = "nursingtasks/confirmationtask/load/prescription/";
                break;
            case NON_PHARMACOLOGICAL:
                path = "nursingtasks/confirmationtask/load/care/";
                break;
        }
        return path;
    }

    public ResultPage postMultiplePrescriptions(FormField selectedCenter, String patientID, String sampleID, ShiftReport shift, Encounter centerId, List allergies) {
        JsonArrayWrapper allergiesJSONArray;
        String path = "nursingtasks/confirmationtask/prescription/multiple/";
        // The filter is built with patientChange false and an empty time, so it is the same query
        // postWorkplan sends for an unchanged patient.
        JsonParams filterParams = taskFilterMapper.buildTaskQuery(selectedCenter.getId(), patientID, sampleID, shift, centerId, false, "");
        allergiesJSONArray = requestMapper.buildTakesParams(allergies);
        JsonParams params = new JsonParams();
        params.putObject("filter", filterParams);
        // The body is an object with "filter" holding the query and "tasks" holding the array
        // built from the list.
        params.putArray("tasks", allergiesJSONArray);
        HashMap headerMap = new ParamBuilder().buildMap(
                "params", params);
        return api.patchJson(selectedCenter, path, selectedCenter.getId(), params, headerMap);
    }

    public void submitConfirmation(FormField selectedCenter, Appointment selectedPatient, ExamRecord provisionOrder, List selectedDrugs) throws DataSourceException {
        // The comment is cleared before mapByType and before the path lookup, so both see the
        // empty value whenever drugs are selected.
        if (!CollectionUtils.isEmptyList(selectedDrugs)) provisionOrder.setComment("");
        JsonParams params = requestMapper.mapByType(selectedPatient, provisionOrder, selectedDrugs);
        HashMap headerMap = new ParamBuilder().buildMap("params", params);
        // Both branches use the same path and body; the patient's editable flag decides whether
        // the request is a post or a delete.
        if (!selectedPatient.isEditable()) {
            api.postJson(selectedCenter, getConfirmationPath(provisionOrder.getComment()), selectedCenter.getId(), params, headerMap);
        } else {
            api.deleteJson(selectedCenter, getConfirmationPath(provisionOrder.getComment()), selectedCenter.getId(), params, headerMap);
        }
    }

    public void cancelWarnings(FormField selectedCenter, String patientId, String patientName, String patientType) {
        String path = "patients/cancelWarnings";
        JsonParams params = requestMapper.buildFilterParams(patientId, patientName, patientType);
        HashMap headerMap = new HashMap<>();
        // The resource and the header map are both empty here, unlike most other calls, which
        // carry the center id.
        api.postJson(selectedCenter, path, "", params, headerMap);
    }

    public ResultPage getWorkplanFilter(FormField selectedCenter) {
        //get the default workplan filter of the center
        String path = "nursingTasks/workplan/filter/default/";
        HashMap headerMap = new ParamBuilder().buildMap("centerId", selectedCenter.getId());
        return api.getResourceByQuery(selectedCenter, path, selectedCenter.getId(), headerMap);
    }

    public ResultPage getInrLastValue(FormField mainCenter, String selectedPatientId) {
        //get last inr value for a patient
        String path = "indicator/inrlastvalue/";
        HashMap params = new HashMap<>();
        // The resource joins center and patient; for example, center "A" and patient "42" give
        // "A/42".
        return api.getResource(mainCenter, path, mainCenter.getId() + "/" + selectedPatientId, params);
    }

    public ResultPage getDeterminationTypes(FormField selectedCenter) {
        //get determination types of a center
        String path = "indicator/typelist/";
        HashMap params = new HashMap<>();
        // Profiles use the same path and differ only in the fixed list key after the center id.
        return api.getResource(selectedCenter, path, selectedCenter.getId() + "/" + "TipoDeterminacioCtes", params);
    }

    public ResultPage getProfileTypes(FormField selectedCenter) {
        //get determination profiles of a center
        String path = "indicator/typelist/";
        HashMap params = new HashMap<>();
        return api.getResource(selectedCenter, path, selectedCenter.getId() + "/" + "PerfilCtes", params);
    }

    public ResultPage getNextWorkplan(FormField selectedCenter, ShiftReport shift) {
        String path = "nursingTasks/workplan/filter/next/";
        // The next and previous requests build the same query from the shift and center id; only
        // the path differs.
        JsonParams params = filterMapper.buildQuery(shift, selectedCenter.getId());
        HashMap headerMap = new ParamBuilder().buildMap("params", params);
        return api.patchJson(selectedCenter, path, "", params, headerMap);
    }

    public ResultPage getPreviousWorkplan(FormField selectedCenter, ShiftReport shift) {
        String path = "nursingTasks/workplan/filter/previous/";
        JsonParams params = filterMapper.buildQuery(shift, selectedCenter.getId());
        HashMap headerMap = new ParamBuilder().buildMap("params", params);
        return api.patchJson(selectedCenter, path, "", params, headerMap);
    }

    public ResultPage getConfirmationFrequency(FormField selectedCenter) {
        //get available confirmation frequencies
        String path = "nursingtasks/confirmationtask/frequency";
        HashMap params = new HashMap<>();
        return api.getResource(selectedCenter, path, "", params);
    }

    public ResultPage loadTasks(FormField selectedCenter, FilterCriteria filter, NursingTask formType) throws DataSourceException {
        JsonParams params = requestMapper.buildTakeParams(filter, formType);
        HashMap headerMap = new ParamBuilder().buildMap("params", params);
        // The endpoint comes from the form type's name through getLoadPath, so an unknown type
        // leads to an empty path.
        String path = getLoadPath(formType.getType());
        return api.patchJson(selectedCenter, path, selectedCenter.getId(), params, headerMap);
    }

    public ResultPage postWorkplan(FormField selectedCenter, String patientID, String sampleID, ShiftReport shift, Encounter centerId, boolean patientChange, String time) {
        String path = "nursingTasks/workplan/";
        // Unlike postMultiplePrescriptions, the caller supplies the patientChange flag and the
        // time.
        JsonParams params = taskFilterMapper.buildTaskQuery(selectedCenter.getId(), patientID, sampleID, shift, centerId, patientChange, time);
        HashMap headerMap = new ParamBuilder().buildMap("params", params);
        return api.patchJson(selectedCenter, path, "", params, headerMap);
    }

    public ResultPage getLastTakes(FormField selectedCenter, ExamRecord provisionOrder) throws DataSourceException {
        //looked up by order name, or else by name and provider name
        String path = "form/nursingtasks/lastTakes/";
        String resource;
        // The order name wins if present. For example, center "C", no order name, name "X" and
        // provider "Y" give "C/X/Y". If only one of name and provider is present, the call fails
        // with DATA_NOT_FOUND before any request is sent.
        if (!StringUtils.isEmpty(provisionOrder.getOrderName())) {
            resource = selectedCenter.getId() + "/" + provisionOrder.getOrderName();
        } else if (!StringUtils.isEmpty(provisionOrder.getName()) && !StringUtils.isEmpty(provisionOrder.getProviderName())) {
            resource = selectedCenter.getId() + "/" + provisionOrder.getName() + "/" + provisionOrder.getProviderName();
        } else {
            throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
        }
        // No parameters are sent; everything needed is in the resource path.
        HashMap headerMap = new ParamBuilder().buildMap();
        return api.getResource(selectedCenter, path, resource, headerMap);
    }
}
