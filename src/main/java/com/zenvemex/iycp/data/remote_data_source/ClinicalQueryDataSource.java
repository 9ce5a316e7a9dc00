package com.zenvemex.iycp.data.remote_data_source;

import model.Appointment;
import model.Center;
import model.Doctor;
import app.model3.RehabilitationPass;
import app.model3.SearchFilter;
import app.rehabilitation.EpisodeParamsBuilder;
import repository.ParamsBuilder;

import java.util.HashMap;

/**
 * Builds the request for each clinical query and passes it to the client. Paged lists always ask
 * for a buffer of 10 items, which is sent along with the page number.
 */
public class ClinicalQueryDataSource {

    private final ApiDataSource client;

    public ClinicalQueryDataSource(ApiDataSource client) {

        this.client = client;
    }

    /**
     * JSON-body search. The same params are also wrapped under "params" in the map given to the
     * client.
     */
    private ResultPage filterPatientsRequest(Center center, String groupId, int page, SearchFilter searchFilter, Doctor doctor) {

        JsonParams jsonParams = new PatientFilterParamsBuilder().buildSearchParams(center.getDescription(),
                groupId, page, searchFilter, doctor);
        HashMap tempParams = new ParamsBuilder().buildMap("params", jsonParams);
        return client.patchJson(center, "patients/filterPatients", "", jsonParams, tempParams);
    }

    /**
     * The path and the map carry the same values: center, unit, my-patients flag, buffer and page.
     * For example, center C, unit U, flag F and page 2 give "C/U/F/10/2".
     */
    private ResultPage orScheduling(Center center, Doctor doctor, SearchFilter searchFilter, int page) {

        final int requestBuffer = 10;
        HashMap otherParams = new SurgeryParamsBuilder().toQueryMap(searchFilter);
        String path = center.getDescription() + "/" + doctor.getUnit() + "/" +
                searchFilter.getMyPatients(doctor, "Quirofanos") + "/" + requestBuffer + "/" + page;
        HashMap params = new ParamsBuilder().buildMap("centerId", center.getDescription(),
                "username", doctor.getUnit(), "myPatients", searchFilter.getMyPatients(doctor,
                        "Quirofanos"), "buffer", requestBuffer, "page", page);
        // Filter entries are merged after the fixed ones, so a filter key with the same name
        // replaces the fixed value in params.
        params.putAll(otherParams);
        return client.putResource(center, "surgery/ORScheduling/", path, otherParams, params);
    }

    private ResultPage basicScheduling(Center center, Doctor doctor, SearchFilter searchFilter, int page) {

        JsonParams jsonParams = new SurgeryParamsBuilder().buildSearchParams(doctor.getUnit(),
                center.getDescription(), searchFilter, page);
        HashMap tempParams = new ParamsBuilder().buildMap("params", jsonParams);
        return client.patchJson(center, "surgery/basicScheduling", "", jsonParams, tempParams);
    }

    /**
     * Optional fields are sent only when non-null. Buffer is added only together with a page, so a
     * null page asks for an unpaged search.
     */
    private ResultPage basicPatientSearch(Center center, String patientName, String nhc,
                                          Integer page) {

        JsonParams jsonParams = new JsonParams();
        jsonParams.put("externalCenterId", center.getDescription());

        if (patientName != null) {
            jsonParams.put("patientName", patientName);
        }

        if (nhc != null) {
            jsonParams.put("nhc", nhc);
        }

        if (page != null) {
            jsonParams.put("buffer", 10);
            jsonParams.put("page", page);
        }

        HashMap tempParams = new ParamsBuilder().buildMap("params", jsonParams);
        return client.patchJson(center, "surgery/patients/basicSearch", "", jsonParams,
                tempParams);
    }

    /**
     * Whatever the client returns for this POST is discarded.
     */
    public void callPatient(Center center, Appointment appointment, String label) {

        JsonParams jsonParams = new EpisodeParamsBuilder().buildEpisodeParams(center, appointment,
                label);
        client.postJson(center, "episodes/callPatient",
                "", jsonParams, wrapParams(jsonParams));
    }

    public ResultPage cexPatients(Doctor doctor, Center center, String workStation,
                                  SearchFilter searchFilter, int page) {

        final int requestBuffer = 10;
        JsonParams jsonParams = new CexParamsBuilder().buildParams(doctor, center, workStation,
                searchFilter, requestBuffer, page);
        HashMap tempParams = new ParamsBuilder().buildMap("params", jsonParams);
        return client.patchJson(center, "patients/Cex/", "", jsonParams, tempParams);
    }

    public ResultPage filterPatients(Doctor doctor, Center center, String groupId, int page,
                                     SearchFilter searchFilter) {

        return filterPatientsRequest(center, groupId, page, searchFilter, doctor);
    }

    public ResultPage rehabilitationAppointment(Center center, RehabilitationPass pass) {

        String appointmentId = pass.getSchedule();
        HashMap params = new ParamsBuilder().buildMap("appointmentId", appointmentId);
        // The schedule of the pass serves as the appointment id, in both the path and the params.
        return client.getResourceByQuery(center, "rehabilitation/appointment/", appointmentId, params);
    }

    /**
     * Users with the attendant role go through the basic search by name, with no NHC. Others use
     * the byName path, e.g. "C/Ana/10/0".
     */
    public ResultPage patientsByName(Doctor doctor, Center center, String patientName, int page) {

        if (doctor.hasAttendantRole()) {
            return basicPatientSearch(center, patientName, null, page);
        }
        String path = center.getDescription() + "/" + patientName + "/" + 10 + "/" + page;
        HashMap tempParams = new ParamsBuilder().buildMap("centerId", center.getDescription(),
                "patientName", patientName, "buffer", 10, "page", page);
        return client.getResourceByQuery(center, "patients/byName/", path, tempParams);
    }

    public ResultPage patientsByNhc(Center center, String nhc) {

        String path = center.getDescription() + "/" + nhc;
        HashMap tempParams = new ParamsBuilder().buildMap("centerId", center.getDescription(),
                "nhc", nhc);
        return client.getResourceByQuery(center, "patients/", path, tempParams);
    }

    public ResultPage patientAggregation(Doctor doctor, Center center, String nhc) {

        // The attendant role passes a null page, so the basic search sends neither buffer nor
        // page.
        if (doctor.hasAttendantRole()) {
            return basicPatientSearch(center, null, nhc, null);
        }
        String path = center.getDescription() + "/" + nhc;
        HashMap tempParams = new ParamsBuilder().buildMap("centerId", center.getDescription(),
                "nhc", nhc);
        return client.getResourceByQuery(center, "aggregations/v2/patient/", path, tempParams);
    }

    private HashMap wrapParams(JsonParams jsonParams) {

        return new ParamsBuilder().buildMap("params", jsonParams);
    }

    public ResultPage allergies(Center center, String patientId) {

        HashMap params = new ParamsBuilder().buildMap("patientId", patientId);
        return client.getResource(center, "patients/allergiesAll/", patientId, params);
    }

    public ResultPage rehabilitationPatients(Doctor doctor, Center center, SearchFilter searchFilter,
                                             int page) {

        final int buffer = 10;
        JsonParams jsonParams = new RehabParamsBuilder().buildParams(doctor, center, searchFilter,
                buffer, page);
        HashMap tempParams = new ParamsBuilder().buildMap("params", jsonParams);
        return client.patchJson(center, "rehabilitation/patients", "", jsonParams, tempParams);
    }

    public ResultPage snpPatients(Doctor doctor, Center center, String groupId,
                                  SearchFilter searchFilter, int page) {

        final int requestBuffer = 10;
        JsonParams jsonParams = new SnpParamsBuilder().buildPackageSearchParams(doctor, groupId,
                searchFilter, requestBuffer, page);
        HashMap tempParams = new ParamsBuilder().buildMap("params", jsonParams);
        return client.patchJson(center, "patients/SNP", "", jsonParams, tempParams);
    }

    public ResultPage orScheduleDetail(Center center, String appointmentId) {

        String path = center.getDescription() + "/" + appointmentId;
        HashMap map = new ParamsBuilder().buildMap("centerId", center.getDescription(),
                "IMDHEpisodeId", appointmentId);
        return client.getResourceByQuery(center, "surgery/ORSchedulingDetail/", path, map);
    }

    /**
     * The attendant role uses the JSON basicScheduling request. Every other user gets the
     * path-based ORScheduling one.
     */
    public ResultPage surgerySchedule(Doctor doctor, Center center, SearchFilter searchFilter,
                                      int page) {
        if (doctor.hasAttendantRole()) {
            return basicScheduling(center, doctor, searchFilter, page);
        }

        return orScheduling(center, doctor, searchFilter, page);
    }

    public ResultPage activeEpisodesByNhcs(Center center, String nhcs) {

        // nhcs goes into the path exactly as given; it is not split here.
        String path = center.getDescription() + "/" + nhcs;
        HashMap tempParams = new ParamsBuilder().buildMap("centerId", center.getDescription(),
                "nhcs", nhcs);
        return client.getResource(center, "episodes/activeEpisodesByNhcs/", path, tempParams);
    }
}
