/*
 * Issues patient, scheduling, episode and rehabilitation queries for a center through
 * ApiDataSource. Each public method builds either a JSON body wrapped under "params" or a
 * slash-separated path with a matching parameter map. It then hands them, with an endpoint string,
 * to patchJson, putResource, getResourceByQuery, getResource or postJson. Users with the attendant
 * role are routed to the basic endpoints for name search, patient aggregation and surgery
 * scheduling. Paged requests send a fixed buffer of 10 along with the page number.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Encounter;
import app.model3.FormField;
import app.model3.Worker;
import app.model3.RehabilitationPass;
import app.model3.SearchFilter;
import app.rehabilitation.EpisodeParamsBuilder;
import app.repository.ParamBuilder;

import java.util.HashMap;

public class ClinicalQueryDataSource {

    private final ApiDataSource client;

    public ClinicalQueryDataSource(ApiDataSource client) {

        this.client = client;
    }

    /**
     * The body comes from PatientFilterParamsBuilder, with the center's description as centerId,
     * and is sent through patchJson with an empty path suffix.
     */
    private ResultPage filterPatientsRequest(FormField center, String groupId, int page, SearchFilter searchFilter, Worker doctor) {

        JsonParams jsonParams = new PatientFilterParamsBuilder().buildSearchParams(center.getDescription(),
                groupId, page, searchFilter, doctor);
        HashMap tempParams = new ParamBuilder().buildMap("params", jsonParams);
        return client.patchJson(center, "patients/filterPatients", "", jsonParams, tempParams);
    }

    private ResultPage orScheduling(FormField center, Worker doctor, SearchFilter searchFilter, int page) {

        // The path and the parameter map carry the same values. Center "C1", unit "u1", myPatients
        // true and page 0 give the path "C1/u1/true/10/0".
        final int requestBuffer = 10;
        HashMap otherParams = new CenterSearchParams().toQueryMap(searchFilter);
        String path = center.getDescription() + "/" + doctor.getUnit() + "/" +
                searchFilter.isRestrictedApplicable(doctor, "Quirofanos") + "/" + requestBuffer + "/" + page;
        HashMap params = new ParamBuilder().buildMap("centerId", center.getDescription(),
                "username", doctor.getUnit(), "myPatients", searchFilter.isRestrictedApplicable(doctor,
                        "Quirofanos"), "buffer", requestBuffer, "page", page);
        // Filter entries are merged last, so a filter key equal to one of the five above
        // overwrites it in params. otherParams alone is also passed to putResource separately.
        params.putAll(otherParams);
        return client.putResource(center, "surgery/ORScheduling/", path, otherParams, params);
    }

    private ResultPage basicScheduling(FormField center, Worker doctor, SearchFilter searchFilter, int page) {

        JsonParams jsonParams = new CenterSearchParams().buildSearchParams(doctor.getUnit(),
                center.getDescription(), searchFilter, page);
        HashMap tempParams = new ParamBuilder().buildMap("params", jsonParams);
        return client.patchJson(center, "surgery/basicScheduling", "", jsonParams, tempParams);
    }

    /**
     * Shared by the attendant-role branches. page is an Integer so that patientAggregation can
     * pass null.
     */
    private ResultPage basicPatientSearch(FormField center, String patientName, String nhc,
                                          Integer page) {

        JsonParams jsonParams = new JsonParams();
        jsonParams.put("externalCenterId", center.getDescription());

        // A null name or nhc leaves its key out, so each caller searches only by the value it
        // supplies.
        if (patientName != null) {
            jsonParams.put("patientName", patientName);
        }

        if (nhc != null) {
            jsonParams.put("nhc", nhc);
        }

        // With a null page, no buffer or page keys are sent, giving an unpaged search.
        if (page != null) {
            jsonParams.put("buffer", 10);
            jsonParams.put("page", page);
        }

        HashMap tempParams = new ParamBuilder().buildMap("params", jsonParams);
        return client.patchJson(center, "surgery/patients/basicSearch", "", jsonParams,
                tempParams);
    }

    /**
     * The result of postJson is discarded; callers get nothing back.
     */
    public void callPatient(FormField center, Encounter appointment, String label) {

        JsonParams jsonParams = new EpisodeParamsBuilder().buildEpisodeParams(center, appointment,
                label);
        client.postJson(center, "episodes/callPatient",
                "", jsonParams, wrapParams(jsonParams));
    }

    public ResultPage cexPatients(Worker doctor, FormField center, String workStation,
                                  SearchFilter searchFilter, int page) {

        final int requestBuffer = 10;
        JsonParams jsonParams = new CexParamsBuilder().buildSearchParams(doctor, center, workStation,
                searchFilter, requestBuffer, page);
        HashMap tempParams = new ParamBuilder().buildMap("params", jsonParams);
        return client.patchJson(center, "patients/Cex/", "", jsonParams, tempParams);
    }

    public ResultPage filterPatients(Worker doctor, FormField center, String groupId, int page,
                                     SearchFilter searchFilter) {

        return filterPatientsRequest(center, groupId, page, searchFilter, doctor);
    }

    /**
     * The appointment id from pass.getSchedule() is both the path suffix and the only parameter.
     */
    public ResultPage rehabilitationAppointment(FormField center, RehabilitationPass pass) {

        String appointmentId = pass.getSchedule();
        HashMap params = new ParamBuilder().buildMap("appointmentId", appointmentId);
        return client.getResourceByQuery(center, "rehabilitation/appointment/", appointmentId, params);
    }

    /**
     * Attendants use the basic search by name. Others get a path such as "C1/X/10/2" for name "X"
     * and page 2, with the same values in the map.
     */
    public ResultPage patientsByName(Worker doctor, FormField center, String patientName, int page) {

        if (doctor.hasAttendantRole()) {
            return basicPatientSearch(center, patientName, null, page);
        }
        String path = center.getDescription() + "/" + patientName + "/" + 10 + "/" + page;
        HashMap tempParams = new ParamBuilder().buildMap("centerId", center.getDescription(),
                "patientName", patientName, "buffer", 10, "page", page);
        return client.getResourceByQuery(center, "patients/byName/", path, tempParams);
    }

    public ResultPage patientsByNhc(FormField center, String nhc) {

        String path = center.getDescription() + "/" + nhc;
        HashMap tempParams = new ParamBuilder().buildMap("centerId", center.getDescription(),
                "nhc", nhc);
        return client.getResourceByQuery(center, "patients/", path, tempParams);
    }

    /**
     * Attendants get an unpaged basic search by nhc. Others query the aggregations endpoint with
     * the path "<center description>/<nhc>".
     */
    public ResultPage patientAggregation(Worker doctor, FormField center, String nhc) {

        if (doctor.hasAttendantRole()) {
            return basicPatientSearch(center, null, nhc, null);
        }
        String path = center.getDescription() + "/" + nhc;
        HashMap tempParams = new ParamBuilder().buildMap("centerId", center.getDescription(),
                "nhc", nhc);
        return client.getResourceByQuery(center, "aggregations/v2/patient/", path, tempParams);
    }

    /**
     * Builds the same map as the inline buildMap("params", ...) calls in the other methods; only
     * callPatient uses it.
     */
    private HashMap wrapParams(JsonParams jsonParams) {

        return new ParamBuilder().buildMap("params", jsonParams);
    }

    public ResultPage allergies(FormField center, String patientId) {

        HashMap params = new ParamBuilder().buildMap("patientId", patientId);
        return client.getResource(center, "patients/allergiesAll/", patientId, params);
    }

    public ResultPage rehabilitationPatients(Worker doctor, FormField center, SearchFilter searchFilter,
                                             int page) {

        final int buffer = 10;
        // The body comes from PatientListParams with a buffer of 10 and the given page.
        JsonParams jsonParams = new PatientListParams().buildParams(doctor, center, searchFilter,
                buffer, page);
        HashMap tempParams = new ParamBuilder().buildMap("params", jsonParams);
        return client.patchJson(center, "rehabilitation/patients", "", jsonParams, tempParams);
    }

    public ResultPage snpPatients(Worker doctor, FormField center, String groupId,
                                  SearchFilter searchFilter, int page) {

        final int requestBuffer = 10;
        // The group id goes into the body built by PackageSearchParamsBuilder; the center is used
        // only to address the request.
        JsonParams jsonParams = new PackageSearchParamsBuilder().buildPackageSearchParams(doctor, groupId,
                searchFilter, requestBuffer, page);
        HashMap tempParams = new ParamBuilder().buildMap("params", jsonParams);
        return client.patchJson(center, "patients/SNP", "", jsonParams, tempParams);
    }

    public ResultPage orScheduleDetail(FormField center, String appointmentId) {

        String path = center.getDescription() + "/" + appointmentId;
        HashMap map = new ParamBuilder().buildMap("centerId", center.getDescription(),
                "IMDHEpisodeId", appointmentId);
        return client.getResourceByQuery(center, "surgery/ORSchedulingDetail/", path, map);
    }

    /**
     * Routing depends only on the role: attendants get basicScheduling with a JSON body, and
     * everyone else gets orScheduling with a path.
     */
    public ResultPage surgerySchedule(Worker doctor, FormField center, SearchFilter searchFilter,
                                      int page) {
        if (doctor.hasAttendantRole()) {
            return basicScheduling(center, doctor, searchFilter, page);
        }

        return orScheduling(center, doctor, searchFilter, page);
    }

    public ResultPage activeEpisodesByNhcs(FormField center, String nhcs) {

        // nhcs is inserted into the path unchanged after the center's description.
        String path = center.getDescription() + "/" + nhcs;
        HashMap tempParams = new ParamBuilder().buildMap("centerId", center.getDescription(),
                "nhcs", nhcs);
        return client.getResource(center, "episodes/activeEpisodesByNhcs/", path, tempParams);
    }
}
