/*
 * Builds the remote calls for clinical data, always scoped to a center. Each public method picks
 * an endpoint path, forms a request id from its arguments, and packs the same values into a
 * ParamBuilder map. It then hands these, together with the center, to the shared ApiDataSource.
 * Reads use the client's getResource, getResourceByQuery or getResourceWithParams variants. Writes
 * build a JsonParams body with a dedicated builder and pass it both as the body and wrapped under
 * the "params" key. Discharge calls first turn a department detail into an emergency or
 * hospitalization path.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.CaseFile;
import app.model3.EpisodeDetails;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.Department;
import app.model3.Discharge;
import app.model3.Worker;
import app.model3.ErrorCode;
import app.model3.SelectOption;
import app.model3.InterceptorFactory;
import app.model3.TimeSpan;
import app.repository.ParamBuilder;
import app.util2.StringUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ClinicalDataApi {

    /**
     * The only state this class keeps; every call goes through this client, so one instance can
     * serve requests for any center.
     */
    private final ApiDataSource client;

    public ClinicalDataApi(ApiDataSource client) {
        this.client = client;
    }

    /**
     * Maps the department detail to the discharge endpoint: emergency room gives the emergency
     * path, while hospitalization and day hospital share the hospitalization path. Any other
     * detail leaves the endpoint null and raises DATA_SET_ERROR, so submitDischarge and
     * fetchEpisodeReport never reach the client with an unknown department.
     */
    private String getDischargeEndpointPrefix(String detail) throws DataSourceException {
        String endpoint = null;
        if (Department.isEmergencyRoom(detail)) {
            endpoint = "medicaldischarge/emergency/";
        } else if (Department.isHospitalization(detail)
                || Department.isDayHospital(detail)) {
            endpoint = "medicaldischarge/hospitalization/";
        }
        if (endpoint == null) {
            throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
        }
        return endpoint;
    }

    /**
     * Same department split as getDischargeEndpointPrefix, but for the template paths read by
     * fetchDischargeTemplate; the two methods must stay in step when a department is added.
     */
    private String getDischargeTemplatePrefix(String detail) throws DataSourceException {
        String prefix = null;
        if (Department.isEmergencyRoom(detail)) {
            prefix = "clinicalReport/templates/medicalDischarge/emergency/";
        } else if (Department.isHospitalization(detail)
                || Department.isDayHospital(detail)) {
            prefix = "clinicalReport/templates/medicalDischarge/hospitalization/";
        }
        if (prefix == null) {
            throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
        }
        return prefix;
    }

    /**
     * Requests a report through a PATCH with a 40-second timeout, with a body from
     * ReportParamsBuilder that uses the worker's id as creator. The request id joins the worker's
     * unit and the center id, so unit "U1" and center "C7" give "U1/C7".
     */
    public ResultPage fetchReport(
            Worker user,
            FormField center,
            String patientId,
            String processId,
            String episodeId,
            String templateId,
            String title
    ) {
        String endpoint = "clinicalreport/reports/";
        String requestId = String.format("%s/%s", user.getUnit(), center.getId());
        JsonParams payload = new ReportParamsBuilder()
                .buildReportParams(patientId, processId, episodeId, user.getId(), templateId, title);
        HashMap params = new ParamBuilder().buildMap("params", payload);
        return client.patchJsonWithTimeout(center, endpoint, requestId, payload, params, TimeSpan.SECONDS_40);
    }

    /**
     * The body is built first, but an unsupported detail still throws from
     * getDischargeEndpointPrefix before postJson runs, so nothing is sent for an unknown
     * department.
     */
    public void submitDischarge(
            Worker doctor,
            FormField center,
            String detail,
            Discharge discharge
    ) throws DataSourceException {
        JsonParams params = new DischargeRequestBuilder().buildDischargeRequest(center.getId(), detail, doctor, discharge);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        client.postJson(center, getDischargeEndpointPrefix(detail), "", params, paramsMap);
    }

    /**
     * Reads one report's content; the request id is "centerId/reportId", for example "C7/R42".
     */
    public ResultPage fetchReportContent(FormField center, String id) {
        String endpoint = "clinicalReport/reports/content/";
        String requestId = String.format("%s/%s", center.getId(), id);
        HashMap params = new ParamBuilder().buildMap(
                "centerId", center.getId(), "reportId", id
        );
        return client.getResourceByQuery(center, endpoint, requestId, params);
    }

    /**
     * The body carries the center id, a one-element "sections" array holding providerId, and a
     * one-element "roles" array with a fixed role value. The request id is left empty.
     */
    public ResultPage fetchUserSections(FormField center, String providerId) {
        String endpoint = "users/sections";
        String requestId = "";
        JsonParams payload = new JsonParams();
        payload.putString("centerId", center.getId());
        JsonArrayWrapper sections = new JsonArrayWrapper();
        sections.addString(providerId);
        payload.putArray("sections", sections);
        JsonArrayWrapper roles = new JsonArrayWrapper();
        roles.addString("Medico");
        payload.putArray("roles", roles);
        HashMap params = new ParamBuilder().buildMap("params", payload);
        return client.requestJson(center, endpoint, requestId, payload, params);
    }

    /**
     * The request id orders its parts as episode, center, detail, for example "E9/C7/H". The param
     * map carries the detail under the "reason" key.
     */
    public ResultPage fetchHospitalization(FormField center, String episodeId, String detail) {
        String endpoint = "admission/hospitalization/";
        String requestId = String.format("%s/%s/%s", episodeId, center.getId(), detail);
        HashMap params = new ParamBuilder().buildMap(
                "centerId", center.getId(), "episodeId", episodeId, "reason", detail
        );
        return client.getResourceByQuery(center, endpoint, requestId, params);
    }

    /**
     * "areaType" always goes into the param map, even when empty. It is added to the query only
     * when the filter is non-empty; otherwise the query map is sent empty.
     */
    public ResultPage fetchNursingUnits(FormField center, String filter) {
        String endpoint = "functionalstructure/nursingunits/";
        String requestId = center.getId();
        HashMap params = new ParamBuilder().buildMap(
                "centerId", center.getId(), "areaType", filter
        );
        Map<String, String> queryParams = new HashMap();
        if (!StringUtils.isEmpty(filter)) {
            queryParams.put("areaType", filter);
        }
        return client.getResourceWithParams(center, endpoint, requestId, queryParams, params);
    }

    /**
     * Same filter rule as fetchNursingUnits, plus an optional "sourceId" query entry when
     * servicePlaceId is non-empty. With filter "H" and no service place, the query holds only
     * areaType=H and the request id is "C7/D3".
     */
    public ResultPage fetchSections(FormField center, String departmentId, String filter, String servicePlaceId) {
        String endpoint = "functionalstructure/sections/";
        String requestId = center.getId() + "/" + departmentId;
        HashMap params = new ParamBuilder().buildMap(
                "centerId", center.getId(), "serviceId", departmentId, "areaType", filter
        );
        Map<String, String> queryParams = new HashMap();
        if (!StringUtils.isEmpty(filter)) {
            queryParams.put("areaType", filter);
        }
        if (!StringUtils.isEmpty(servicePlaceId)) {
            queryParams.put("sourceId", servicePlaceId);
        }
        return client.getResourceWithParams(center, endpoint, requestId, queryParams, params);
    }

    /**
     * Same request shape and filter rule as fetchNursingUnits, on the services-by-center endpoint.
     */
    public ResultPage fetchServicesByCenter(FormField center, String filter) {
        String endpoint = "functionalstructure/servicesByCenter/";
        String requestId = center.getId();
        HashMap params = new ParamBuilder().buildMap(
                "centerId", center.getId(), "areaType", filter
        );
        Map<String, String> queryParams = new HashMap();
        if (!StringUtils.isEmpty(filter)) {
            queryParams.put("areaType", filter);
        }
        return client.getResourceWithParams(center, endpoint, requestId, queryParams, params);
    }

    /**
     * Always asks for the same fixed slice: 1000 is sent as "buffer" and 0 as "page". For center
     * C7 and patient P1 the request id is "C7/P1/1000/0". The locale only touches the two %d
     * values, which have no grouping, so they format as plain digits.
     */
    public ResultPage fetchDevices(FormField center, String patientId) {
        String endpoint = "patients/devices/";
        String requestId = String.format(Locale.FRANCE, "%s/%s/%d/%d", center.getId(), patientId, 1000, 0);
        HashMap params = new ParamBuilder().buildMap(
                "centerId", center.getId(), "patientId", patientId, "buffer", 1000, "page", 0
        );
        return client.getResource(center, endpoint, requestId, params);
    }

    /**
     * A center-scoped list; the request id is just the center id.
     */
    public ResultPage fetchDischargeMoveReasons(FormField center) {
        String endpoint = "episodes/dischargemovereasons/";
        String requestId = String.format("%s", center.getId());
        HashMap params = new ParamBuilder().buildMap(
                "centerId", center.getId()
        );
        return client.getResource(center, endpoint, requestId, params);
    }

    /**
     * Text search: the term is both the last request-id segment and the "constraint" param, so
     * term "fever" in center C7 gives "C7/fever".
     */
    public ResultPage fetchEmergencyDiagnoses(FormField center, String term) {
        String endpoint = "Codification/MainEmergenciesDiagnosisContextual/";
        String requestId = String.format("%s/%s", center.getId(), term);
        HashMap params = new ParamBuilder().buildMap(
                "centerId", center.getId(), "constraint", term
        );
        return client.getResource(center, endpoint, requestId, params);
    }

    /**
     * Center-scoped lookup with the same shape as fetchDischargeMoveReasons.
     */
    public ResultPage fetchDischargeConditions(FormField center) {
        String endpoint = "medicaldischarge/conditions/";
        String requestId = center.getId();
        HashMap params = new ParamBuilder().buildMap(
                "centerId", center.getId()
        );
        return client.getResource(center, endpoint, requestId, params);
    }

    /**
     * Reads from the discharge endpoint prefix, keyed only by episode id; the center goes to the
     * client but not into the params. A detail outside emergency, hospitalization or day hospital
     * throws DATA_SET_ERROR.
     */
    public ResultPage fetchEpisodeReport(FormField center, String detail, String episodeId) throws DataSourceException {
        String endpoint = getDischargeEndpointPrefix(detail);
        String requestId = episodeId;
        HashMap params = new ParamBuilder().buildMap(
                "episodeId", episodeId
        );
        return client.getResourceByQuery(center, endpoint, requestId, params);
    }

    /**
     * episodeId is always put in the URL params, even when null. conditionId is added only when an
     * option was given, using that option's id.
     */
    public ResultPage fetchDischargeReasons(FormField center, String episodeId, SelectOption conditionId) {
        String endpoint = "medicaldischarge/reason/";
        String requestId = center.getId();
        HashMap params = new ParamBuilder().buildMap(
                "centerId", center.getId()
        );
        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("episodeId", episodeId);
        if (conditionId != null) {
            urlParams.put("conditionId", conditionId.getId());
        }
        return client.getResourceWithParams(center, endpoint, requestId, urlParams, params);
    }

    /**
     * The template path follows the encounter's department detail, and the encounter code serves
     * as both the request id and the "episodeId" param.
     */
    public ResultPage fetchDischargeTemplate(FormField center, Encounter appointment) throws DataSourceException {
        String endpoint = getDischargeTemplatePrefix(appointment.getDetail());
        String requestId = appointment.getCode();
        HashMap params = new ParamBuilder().buildMap(
                "episodeId", appointment.getCode()
        );
        return client.getResourceByQuery(center, endpoint, requestId, params);
    }

    /**
     * Same pattern as fetchEmergencyDiagnoses, on the secondary-diagnosis endpoint.
     */
    public ResultPage fetchSecondaryDiagnoses(FormField center, String term) {
        String endpoint = "Codification/SecondaryEmergenciesDiagnosisContextual/";
        String requestId = String.format("%s/%s", center.getId(), term);
        HashMap params = new ParamBuilder().buildMap(
                "centerId", center.getId(), "constraint", term
        );
        return client.getResource(center, endpoint, requestId, params);
    }

    /**
     * The filter alone forms the request id and the "constraint" param; no center id is added.
     */
    public ResultPage fetchTransferCenter(FormField center, String filter) {
        String endpoint = "physicalstructure/transfercenter/";
        String requestId = filter;
        HashMap params = new ParamBuilder().buildMap("constraint", filter);
        return client.getResource(center, endpoint, requestId, params);
    }

    /**
     * Uses the explicit centerId argument, not center.getId(), so the sections can belong to a
     * different center than the one passed to the client.
     */
    public ResultPage moveSections(FormField center, String centerId, String departmentId) {
        String endpoint = "functionalstructure/movesections/";
        String requestId = String.format("%s/%s", centerId, departmentId);
        HashMap params = new ParamBuilder().buildMap(
                "centerId", centerId, "serviceId", departmentId
        );
        return client.getResource(center, endpoint, requestId, params);
    }

    /**
     * The center id sent is taken from serviceCenter.getDecision(), while center is only passed to
     * the client.
     */
    public ResultPage fetchServicesByCenterId(FormField center, InterceptorFactory serviceCenter) {
        String endpoint = "functionalstructure/servicesbycenter/";
        String requestId = String.format("%s", serviceCenter.getDecision());
        HashMap params = new ParamBuilder().buildMap(
                "centerId", serviceCenter.getDecision()
        );
        return client.getResource(center, endpoint, requestId, params);
    }

    /**
     * AdmissionBodyBuilder combines the case file and the episode details into one body, which is
     * posted with an empty request id. Unlike submitDischarge, no department check runs first.
     */
    public void submitHospitalization(FormField center, String episodeId, String detail, Worker doctor, CaseFile admission, EpisodeDetails discharge) {
        String endpoint = "admission/hospitalization";
        JsonParams params = new AdmissionBodyBuilder().buildAdmissionBody(
                center.getId(), episodeId, detail, doctor, admission, discharge
        );
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        client.postJson(center, endpoint, "", params, paramsMap);
    }

    /**
     * The body pairs the report id with its content, and the request id is only the center id.
     */
    public void submitReportContent(FormField center, String id, String content) {
        String endpoint = "clinicalreport/reports/content/";
        String requestId = String.format("%s", center.getId());
        JsonParams params = new ReportContentParamsBuilder().reportContentParams(id, content);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        client.deleteJson(center, endpoint, requestId, params, paramsMap);
    }
}
