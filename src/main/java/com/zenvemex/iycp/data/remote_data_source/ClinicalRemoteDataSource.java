/*
 * Turns each clinical operation into one request on the shared ApiDataSource. Every public method
 * follows the same path: it builds a URL path, often by joining identifiers with "/", and a
 * parameter map through ParamBuilder. For write operations it also builds a JSON body with a
 * request builder or mapper, and it may add an Accept-Language or DEVICE_TOKEN header map before
 * delegating. The class keeps no state beyond the injected data source, so calls may be made in
 * any order. Methods declared void discard whatever the data source call returns.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ActionParams;
import app.model3.FormField;
import app.model3.ClinicalRecord;
import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.Booking;
import app.model3.ValoratorService;
import app.model3.ValoratorUser;
import app.model3.PatientName;
import app.model3.PatientSummary;
import app.model3.Petition;
import app.model3.TimeSpan;

import app.data.mapper.PrestationRequestMapper;
import app.prescription.PatientRequestBuilder;
import app.repository.ParamBuilder;
import app.session2.Session;
import app.util2.CollectionUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds paths, parameter maps and headers for each clinical endpoint and hands the call, with its
 * FormField, to the ApiDataSource.
 */
public class ClinicalRemoteDataSource {

    /**
     * The only field and the only collaborator, so all requests go through this one instance.
     */
    private final ApiDataSource dataSource;

    public ClinicalRemoteDataSource(ApiDataSource dataSource) {
        this.dataSource = dataSource;
    }

    // Indexed query parameters ("states[0]", "states[1]", ...) for each state filter
    private HashMap buildStatesParams(List states) {
        HashMap params = new HashMap();
        // An empty state list yields an empty map, so no state filter is sent.
        if (!CollectionUtils.isEmptyList(states)) {
            Iterator<Petition.PetitionEventState> it = states.iterator();
            int i = 0;
            while (it.hasNext()){
                Petition.PetitionEventState state = it.next();
                // The post-increment is used inside the concatenation, so two states give the keys
                // "states[0]" and "states[1]" in iteration order. Elements are cast to
                // PetitionEventState by the typed iterator, so any other element type fails with
                // ClassCastException.
                params.put("states["+ i++ + "]", state.getCode());
            }
        }
        return params;
    }

    /**
     * Builds a one-entry header map whose value is passed through exactly as given by the caller.
     */
    private Map acceptLanguageHeaders(String languageFilterStamp) {
        HashMap headers = new HashMap();
        headers.put("Accept-Language", languageFilterStamp);
        return headers;
    }

    public ResultPage getPatientCompanion(FormField center, String username, String reasonId, String patientId, PatientName patientName) {
        // The empty path means the endpoint is called as is, and the identifiers travel only in
        // the JSON body.
        String path = "";
        JsonParams params = new PatientRequestBuilder().buildRequest(username, reasonId, patientId, patientName);
        // The same JsonParams object is sent as the body and is also stored in the map under the
        // key "params".
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        return dataSource.patchJson(center, "patients/companion/", path, params, paramsMap);
    }

    public ResultPage addPetition(FormField center, String petitionId, ClinicalRecord clinicalRecord, PatientSummary patient, ValoratorService valorationNote, ValoratorUser priority, List genericPrestationOrders, List packagePrestationOrders, String acceptLanguageFilterStamp) {
        String path = "";
        // The center id is read from the center field rather than passed separately, and the call
        // uses a 40-second timeout and an Accept-Language header.
        JsonParams params = new PrestationRequestBuilder().toFullRequestJson(center.getId(), petitionId, clinicalRecord, patient, valorationNote, priority, genericPrestationOrders, packagePrestationOrders);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        return dataSource.requestJsonWithParamsTimeout(center, "orders/addPetition", path, params, paramsMap, TimeSpan.SECONDS_40, acceptLanguageHeaders(acceptLanguageFilterStamp));
    }

    public void deletePatientCompanion(FormField center, String username, String reasonId, String patientId, PatientName patientName) {
        String path = "";
        JsonParams params = new PatientRequestBuilder().buildRequest(username, reasonId, patientId, patientName);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        // The data source result is not returned, so callers get no response from this call.
        dataSource.deleteJson(center, "patients/companion/", path, params, paramsMap);
    }

    public ResultPage updatePetition(String petitionKey, FormField center, String acceptLanguageFilterStamp, ClinicalRecord clinicalRecord, PatientSummary patient, ValoratorService valorationNote, ValoratorUser priority, List requestedPrestations, String absenceCauseKey) {
        // The petition key becomes the single path segment after "orders/updatePetition/".
        String path = petitionKey;
        JsonParams params = new ValorationRequestMapper().buildValorationRequest(petitionKey, center.getId(), acceptLanguageFilterStamp, clinicalRecord, patient, valorationNote, priority, requestedPrestations);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        return dataSource.deleteJsonWithTimeout(center, "orders/updatePetition/", path, params, paramsMap, acceptLanguageHeaders(absenceCauseKey), TimeSpan.SECONDS_40);
    }

    public ResultPage getDetailUnrealizedOrder(FormField center, String petitionId) {
        String path = petitionId;
        // The petition id is used both as the path and as the "medicalObjectId" entry.
        HashMap params = new ParamBuilder().buildMap("medicalObjectId", petitionId);
        return dataSource.getResourceByQuery(center, "orders/GetDetailUnrealizedOrder/", path, params);
    }

    public ResultPage getWorkstationsByEpisode(FormField center, String episodeId) {
        // The path is center id then episode id, so center "C1" and episode "E9" give "C1/E9".
        String path = center.getId() + "/" + episodeId;
        HashMap params = new ParamBuilder().buildMap("centerId", center.getId(), "episodeId", episodeId);
        return dataSource.getResource(center, "prestations/workstationsByEpisode/", path, params);
    }

    public ResultPage getWorkstationsByOrder(FormField center, String petitionId) {
        String path = center.getId() + "/" + petitionId;
        HashMap params = new ParamBuilder().buildMap("centerId",center.getId(), "petitionId", petitionId);
        return dataSource.getResource(center, "prestations/workstationsByOrder/", path, params);
    }

    public ResultPage findPatientCompanion(FormField center, String username, String patientId) {
        // The path is the username followed by the patient id, for example "u1/p7".
        String path = username + "/" + patientId;
        HashMap params = new ParamBuilder().buildMap("patientId", username, "episodeId", patientId);
        return dataSource.getResource(center, "patients/companion/find/", path, params);
    }

    public ResultPage getInformedConsentTemplates(FormField center, List prestationOrders, String acceptLanguageFilterStamp) {
        String path = "";
        JsonParams params = new PrestationRequestMapper().buildRequest(center.getId(), prestationOrders);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        return dataSource.requestJsonWithParams(center, "prestations/informedConsentTemplates", path, params, paramsMap, acceptLanguageHeaders(acceptLanguageFilterStamp));
    }

    public ResultPage getValuatorServices(FormField center, ClinicalRecord clinicalRecord) {
        String path = "";
        JsonParams params = new PrescriptionRequestBuilder().buildParams(center.getId(), clinicalRecord);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        return dataSource.requestJson(center, "prestations/valuatorServices/", path, params, paramsMap);
    }

    public ResultPage getValoratorUsers(FormField center, String servicesFilterStamp) {
        String path = center.getId() + "/" + servicesFilterStamp;
        HashMap params = new ParamBuilder().buildMap("centerId", center.getId(), "sectionId", servicesFilterStamp);
        return dataSource.getResource(center, "users/ValoratorUsers/", path, params);
    }

    public ResultPage findPendingOrder(FormField center, String username, String episodeId, Booking patient, String reasonId) {
        // The path has four segments, for example "u1/e2/p3/r4". Patient must be non-null because
        // getId is called on it.
        String path = String.format("%s/%s/%s/%s", username, episodeId, patient.getId(), reasonId);
        HashMap params = new ParamBuilder().buildMap("username", username, "episodeId", episodeId, "patientId", patient.getId(), "reasonId", reasonId);
        return dataSource.getResource(center, "orders/findPendingOrder/", path, params);
    }

    public void savePendingOrder(FormField center, String username, String episode, List precriptionOrders) {
        String path = "";
        // The body is built from the username, episode and order list, then reused as the "params"
        // map value.
        JsonParams sthRequestBody = new OrdersRequestBuilder().buildOrdersRequest(username, episode, precriptionOrders);
        HashMap params = new ParamBuilder().buildMap("params", sthRequestBody);
        dataSource.deleteJson(center, "orders/pendingorder/", path, sthRequestBody, params);
    }

    /**
     * Package-private helper that puts the token under the "DEVICE_TOKEN" header name.
     */
    HashMap deviceTokenParams(String deviceToken) {
        HashMap headers = new HashMap();
        headers.put("DEVICE_TOKEN", deviceToken);
        return headers;
    }

    public ResultPage getEpisodeOrdersSubscribedByDevice(FormField center, String username, Booking patient, String deviceTokenFilterStamp, List stateFilters) {
        // The path joins patient id, username, key2 and display key, with a trailing slash after
        // each.
        String path = patient.getId() + "/" + username + "/" + patient.getKey2() + "/" + patient.getDisplayKey() + "/";
        HashMap params = new ParamBuilder().buildMap("episodeId", username, "patientId", patient.getId(), "nhc", patient.getDisplayKey(), "centerId", patient.getKey2());
        // The indexed state map is passed in the body position, the ParamBuilder map as params,
        // and the device token as a header.
        return dataSource.putResourceWithBody(center, "aggregations/v2/ordersEpisodeSubscribedByDevice/", path, buildStatesParams(stateFilters), params, deviceTokenParams(deviceTokenFilterStamp));
    }

    public ResultPage getPatientOrdersSubscribedByDevice(FormField center, Booking patient, String deviceTokenFilterStamp, List stateFilters) {
        HashMap params = new ParamBuilder().buildMap("patientId", patient.getId(), "nhc", patient.getDisplayKey(), "centerId", patient.getKey2());
        String path = patient.getId() + "/" + patient.getKey2() + "/" + patient.getDisplayKey() + "/";
        return dataSource.putResourceWithBody(center, "aggregations/v2/ordersPatientSubscribedByDevice/", path, buildStatesParams(stateFilters), params, deviceTokenParams(deviceTokenFilterStamp));
    }

    public ResultPage getPriority(FormField center, PatientSummary patient, PatientSummary originatingPatient) throws DataSourceException {
        // A surgery patient without an originating patient cannot give an area, so this throws
        // DATA_SET_ERROR before any request is made.
        if (Department.isSurgery(patient.getName()) && originatingPatient == null) {
            throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
        }
        String areaId;
        // For surgery the area comes from the originating patient. Otherwise it comes from the
        // patient, so center "C1" and area "A5" give the path "C1/A5".
        if (Department.isSurgery(patient.getName())) {
            areaId = originatingPatient.getId();
        } else {
            areaId = patient.getId();
        }
        String path = center.getId() + "/" + areaId;
        HashMap params = new ParamBuilder().buildMap("centerId", center.getId(), "areaId", areaId);
        return dataSource.getResource(center, "prestations/priority/", path, params);
    }

    public ResultPage getPatientPathologicalAnatomyDetail(FormField center, Session prestationRequest) {
        // ReportRequest derives both the path and the query parameters from the session, so this
        // method sets neither itself.
        ReportRequest reportRequest = new ReportRequest(prestationRequest);
        return dataSource.getResourceByQuery(center, "aggregations/order/patientdetailpathologicalanatomy/", reportRequest.getPath(), reportRequest.getParams());
    }

    public ResultPage getPathologicalAnatomyDetail(FormField center, String reportKey) {
        HashMap params = new ParamBuilder().buildMap("reportId", reportKey);
        // The report key is used directly as the whole path.
        return dataSource.getResource(center, "history/detailPathologicalAnatomy/", reportKey, params);
    }

    public ResultPage getDetailOrder(String username, FormField center, String departmentOrigin, String petitionId, String deviceTokenFilterStamp) {
        String path;
        // Emergency-room origins omit the center from the path, giving "u1/p9". All other origins
        // give "u1/C1/p9".
        if (Department.isEmergencyRoom(departmentOrigin)) {
            path = username + "/" + petitionId;
        } else {
            path = username + "/" + center.getId() + "/" + petitionId;
        }
        HashMap params = new ParamBuilder().buildMap("username", username, "petitionId", petitionId);
        // The department check is repeated here to choose v1 detailOrder or v2
        // detailOrderSubscription, so it must stay consistent with the path choice above.
        return dataSource.getResourceWithBody(center, Department.isEmergencyRoom(departmentOrigin)?"aggregations/v1/detailOrder/":"aggregations/v2/detailOrderSubscription/",path, params, deviceTokenParams(deviceTokenFilterStamp));
    }

    public ResultPage getPatientGenericPrestationOrders(FormField center, String patientId, String episodeId, String specialityId, List stateFilters) {
        HashMap params = new ParamBuilder().buildMap("patientId", patientId, "genericPrestationId", specialityId);
        HashMap sthParams = buildStatesParams(stateFilters);
        // genericPrestationId is added alongside the indexed "states[n]" keys, so the query
        // carries the filters and the prestation together. It is also present in the params map.
        sthParams.put("genericPrestationId", specialityId);
        // The path is patient id then episode id, each followed by a slash.
        String path = patientId + "/" + episodeId + "/";
        return dataSource.getResourceWithParams(center, "orders/", path, sthParams, params);
    }

    public ResultPage getGenericPrestationOrders(FormField center, String patientId, String prestationId, List states) {
        HashMap params = new ParamBuilder().buildMap("patientId", patientId, "genericPrestationId", prestationId);
        HashMap sthParams = buildStatesParams(states);
        sthParams.put("genericPrestationId", prestationId);
        // Same request as the episode variant, but the path is only the patient id with a trailing
        // slash.
        return dataSource.getResourceWithParams(center, "orders/", patientId + "/", sthParams, params);
    }

    public ResultPage getPackageOrders(FormField center, String patientId, String packageKey) {
        HashMap params = new ParamBuilder().buildMap("patientId", patientId, "packageId", packageKey);
        // No state filters are sent here; the query map holds only packageId, and the path is the
        // bare patient id with no trailing slash.
        HashMap sthParams = new HashMap();
        sthParams.put("packageId", packageKey);
        return dataSource.getResourceWithParams(center, "orders/", patientId, sthParams, params);
    }

    public void cancelOrder(String patient, FormField center, String petitionHistoryKey, ActionParams cancelData) {
        // The body uses the center description rather than the center id, together with the
        // patient, history key and cancel data.
        JsonParams sthRequestBody = new CancelPrestationParamsBuilder().cancelPrestationParams(patient, center.getDescription(), petitionHistoryKey, cancelData);
        HashMap params = new ParamBuilder().buildMap("params", sthRequestBody);
        String path = patient;
        // The request is posted with the patient string as the path, and the result is discarded.
        dataSource.postJson(center, "orders/CancelOrder/", path, sthRequestBody, params);
    }
}
