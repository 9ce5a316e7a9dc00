/*
 * Wraps a center's catalog lookups (areas, services, rooms, doctors, surgery theaters, therapists
 * and similar lists) as calls on one shared ApiDataSource. Read lookups join center and argument
 * values with "/" into a path suffix, build a map that repeats the same values under named keys,
 * and pass both to getResource. Body lookups build a JsonParams with a dedicated builder, send it
 * through requestJson and also put it in the map under "params". The class keeps no state besides
 * the client, so its methods can be called in any order.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.FormField;
import app.model3.RequestDetails;
import app.repository.ParamBuilder;
import app.util2.StringUtils;

import java.util.HashMap;
import java.util.List;

public class CatalogRemoteService {
    /**
     * Every method delegates its request to this client and returns the ResultPage it produces
     * unchanged.
     */
    private final ApiDataSource client;

    public CatalogRemoteService(ApiDataSource client) {
        this.client = client;
    }

    public ResultPage getAreaList(FormField center) {
        return client.getResource(center, "hospitalporter/area/list", "", new HashMap());
    }

    /**
     * The id, services and doctors lists go only into the JSON body built by
     * WorkstationParamsBuilder, and the path suffix stays empty.
     */
    public ResultPage getCexDiaryName(FormField center, String id, List services, List doctors) {
        JsonParams params = new WorkstationParamsBuilder().buildWorkstationParams(id, services, doctors);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        return client.requestJson(center, "patients/CexDiaryName/", "", params, paramsMap);
    }

    /**
     * Uses center.getId() as the center value in the body, whereas getCexPrestations passes
     * center.getDescription().
     */
    public ResultPage getCexRooms(FormField center, List detailRequest) {
        JsonParams params = new CexRoomsParamsBuilder().buildServicesParams(center.getId(), detailRequest);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        return client.requestJson(center, "patients/CexRooms/", "", params, paramsMap);
    }

    public ResultPage getCexPrestations(FormField center, List detailRequest) {
        JsonParams params = new ServicesParamsBuilder().buildServicesParams(center.getDescription(), detailRequest);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        return client.requestJson(center, "patients/CexPrestations", "", params, paramsMap);
    }

    /**
     * For center description "C1" and user "u5", the path suffix is "C1/u5" and the map holds
     * centerId=C1 and username=u5.
     */
    public ResultPage getUserServices(FormField center, String userId) {
        String resourceId = center.getDescription() + "/" + userId;
        HashMap paramsMap = new ParamBuilder().buildMap("centerId", center.getDescription(), "username", userId);
        return client.getResource(center, "users/services/", resourceId, paramsMap);
    }

    public ResultPage getCexServices(FormField center) {
        HashMap paramsMap = new ParamBuilder().buildMap("centerId", center.getDescription());
        return client.getResource(center, "patients/CexServices/", center.getDescription(), paramsMap);
    }

    /**
     * Fixed "/200/0" segments follow the description, for example "C1/200/0"; getSurgeryOrTheater
     * uses the same suffix on another path.
     */
    public ResultPage getSurgeryOrService(FormField center) {
        return client.getResource(center, "surgery/ORService/", center.getDescription() + "/200/0", new HashMap());
    }

    /**
     * Sends center.getId() as centerId in the map but leaves the path suffix empty.
     */
    public ResultPage getHospitalStateList(FormField center) {
        HashMap paramsMap = new ParamBuilder().buildMap("centerId", center.getId());
        return client.getResource(center, "hospitalporter/state/list", "", paramsMap);
    }

    public ResultPage getSurgeryOrTheater(FormField center) {
        return client.getResource(center, "surgery/ORTheater/", center.getDescription() + "/200/0", new HashMap());
    }

    /**
     * The services are joined once into servicesStr, and that one string fills both the path
     * suffix and the "sections" map entry.
     */
    public ResultPage getEmergencyCircuits(FormField center, List services) {
        String servicesStr = StringUtils.joinNames(services);
        String resourceId = center.getDescription() + "/" + servicesStr;
        HashMap paramsMap = new ParamBuilder().buildMap("centerId", center.getDescription(), "sections", servicesStr);
        return client.getResource(center, "patients/EmergencyCircuits/", resourceId, paramsMap);
    }

    public ResultPage getDoctorsByServiceAll(FormField center, String str, List detailRequest) {
        JsonParams params = new SearchParamsBuilder().buildSearchParams(new RequestDetails(center, str, detailRequest, null));
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        return client.requestJson(center, "patients/DoctorByServiceAll", "", params, paramsMap);
    }

    /**
     * 50 is fixed in both the map ("buffer") and the path. The doctor segment is dropped when
     * StringUtils.isEmpty(doctorId) holds: with description "C1" and page 3, an empty id gives
     * "C1/50/3" and id "D7" gives "C1/D7/50/3". The map carries "constraint" in both cases.
     */
    public ResultPage getDoctorsInEmergency(FormField center, String doctorId, int page) {
        HashMap paramsMap = new ParamBuilder().buildMap("constraint", doctorId, "centerId", center.getDescription(), "buffer", 50, "page", page);
        String resourceId = StringUtils.isEmpty(doctorId)
                ? center.getDescription() + "/50/" + page
                : center.getDescription() + "/" + doctorId + "/50/" + page;
        return client.getResource(center, "functionalOrganization/doctors/GetDoctorsInEmergency/", resourceId, paramsMap);
    }

    /**
     * Here appointmentId becomes the path suffix, while the page and the fixed 50 go into the body
     * through ListParamsBuilder.
     */
    public ResultPage getCexDoctorsAppointments(FormField center, String appointmentId, List detailRequest, int page) {
        JsonParams params = new ListParamsBuilder().buildListParams(center.getDescription(), page, 50, detailRequest);
        HashMap paramsMap = new ParamBuilder().buildMap("params", params);
        return client.requestJson(center, "patients/CexDoctorsAppointemt/", appointmentId, params, paramsMap);
    }

    /**
     * userId is sent as "areaId"; getSectionAreasAll and getServicesByCenterAll build the same
     * suffix and map and differ only in the path.
     */
    public ResultPage getUnitsByCenterAll(FormField center, String userId) {
        String resourceId = center.getDescription() + "/" + userId;
        HashMap paramsMap = new ParamBuilder().buildMap("centerId", center.getDescription(), "areaId", userId);
        return client.getResource(center, "patients/unitByCenterAll/", resourceId, paramsMap);
    }

    public ResultPage getSectionAreasAll(FormField center, String userId) {
        String resourceId = center.getDescription() + "/" + userId;
        HashMap paramsMap = new ParamBuilder().buildMap("centerId", center.getDescription(), "areaId", userId);
        return client.getResource(center, "patients/sectionAreaAll/", resourceId, paramsMap);
    }

    public ResultPage getServicesByCenterAll(FormField center, String userId) {
        String resourceId = center.getDescription() + "/" + userId;
        HashMap paramsMap = new ParamBuilder().buildMap("centerId", center.getDescription(), "areaId", userId);
        return client.getResource(center, "patients/serviceByCenterAll/", resourceId, paramsMap);
    }

    /**
     * Uses center.getId() for both the path suffix and centerId; getTreatmentTypes does the same
     * on its own path.
     */
    public ResultPage getTherapists(FormField center) {
        HashMap paramsMap = new ParamBuilder().buildMap("centerId", center.getId());
        return client.getResource(center, "rehabilitation/therapists/", center.getId(), paramsMap);
    }

    public ResultPage getTreatmentTypes(FormField center) {
        HashMap paramsMap = new ParamBuilder().buildMap("centerId", center.getId());
        return client.getResource(center, "rehabilitation/treatmentTypes/", center.getId(), paramsMap);
    }
}
