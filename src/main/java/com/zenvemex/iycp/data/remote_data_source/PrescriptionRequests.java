/*
 * Maps prescription endpoints to calls on a single ApiDataSource. Most methods build three things:
 * the endpoint under prescription/, an extra path string of request values joined with slashes,
 * and a ParamBuilder map naming the same values. They then pass these to the matching
 * ApiDataSource call. The POST and alert methods also build a JsonParams body with a request
 * builder and hand it over both directly and wrapped under the key params. The ApiDataSource is
 * the only state held, so calls do not affect each other.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ActionParams;
import app.model3.Encounter;
import app.model3.EmptyPrescription;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.SelectOption;
import app.model3.PrescriptionOrder;
import app.model3.TreeNode;
import app.repository.ParamBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Prescription api calls.
 */
public class PrescriptionRequests {

    /**
     * Every request in this class goes through this one ApiDataSource.
     */
    private final ApiDataSource api;

    public PrescriptionRequests(ApiDataSource remoteDataSource) {
        api = remoteDataSource;
    }

    /**
     * The center description is both the path segment and the centerId value.
     */
    public ResultPage getSuspensionReasons(FormField center) {
        Map<String, Object> params = new ParamBuilder().buildMap("centerId", center.getDescription());
        return api.getResource(center,"prescription/SuspensionsReasons/", center.getDescription(), params);
    }

    /**
     * Builds the body for the whole list with the last flag false; getPrescriptionsAlertsForForm
     * posts a single node to the same endpoint.
     */
    public ResultPage getPrescriptionsAlerts(FormField center,
                                      String deviceId,
                                      Encounter episode,
                                      List<TreeNode> data) {
        JsonParams postData = new PrescriptionRequestBuilder().buildPrescriptionRequest(deviceId, episode, data, false);
        Map<String, Object> params = new ParamBuilder().buildMap("params", postData);
        return api.requestJson(center, "prescription/PrescriptionsAlerts", "", postData, params);
    }

    /**
     * No extra path and a null map, so only the endpoint is sent.
     */
    public ResultPage getOutpatientCategories(FormField center) {
        return api.getResource(center,"prescription/outpatient/category", "", null);
    }

    /**
     * Path example: deviceId "dev1", episode display name "E42" and search term " ibu " give
     * "dev1/E42/ibu". The same trimmed term is the constraint value, and a null term throws
     * NullPointerException at trim.
     */
    public ResultPage getPrescriptionsByDescriptionNonPharma(String deviceId, FormField center, Encounter episode, String searchTerm) {
        String path = deviceId + "/" + episode.getDisplayName() + "/" + searchTerm.trim();
        Map<String, Object> params = new ParamBuilder().buildMap(
                "username", deviceId,
                "episodeId", episode.getDisplayName(),
                "constraint", searchTerm.trim());
        return api.getResource(
                center,
                "prescription/GetAllPrescriptionByDescriptionNonPharma/",
                path, params);
    }

    /**
     * Same path and map as the non-pharma search; only the endpoint differs.
     */
    public ResultPage getPrescriptionsByDescriptionPharma(String deviceId, FormField center, Encounter episode, String searchTerm) {
        String path = deviceId + "/" + episode.getDisplayName() + "/" + searchTerm.trim();
        Map<String, Object> params = new ParamBuilder().buildMap(
                "username", deviceId,
                "episodeId", episode.getDisplayName(),
                "constraint", searchTerm.trim());
        return api.getResource(
                center,
                "prescription/GetAllPrescriptionByDescriptionPharma/",
                path, params);
    }

    /**
     * Path is episode, substance and trimmed term, with no device segment; substance is sent under
     * the key category.
     */
    public ResultPage getOutpatientDrugs(FormField center, Encounter episode, String substance, String searchTerm) {
        String path = episode.getDisplayName() + "/" + substance + "/" + searchTerm.trim();
        Map<String, Object> params = new ParamBuilder().buildMap(
                "episodeId", episode.getDisplayName(),
                "category", substance,
                "constraint", searchTerm.trim());
        return api.getResource(
                center,
                "prescription/outpatient/drugs/",
                path, params);
    }

    /**
     * Same path and map layout as the pharma and non-pharma searches.
     */
    public ResultPage getPrescriptionsByDescription(String deviceId, FormField center, Encounter episode, String searchTerm) {
        String path = deviceId + "/" + episode.getDisplayName() + "/" + searchTerm.trim();
        Map<String, Object> searchParams = new ParamBuilder().buildMap(
                "username", deviceId,
                "episodeId", episode.getDisplayName(),
                "constraint", searchTerm.trim());
        return api.getResource(
                center,
                "prescription/GetAllPrescriptionByDescription/",
                path, searchParams);
    }

    /**
     * Nothing is returned. deviceId is the path segment, and the body comes from
     * SuspendPrescriptionsParamsBuilder.
     */
    public void suspendPrescriptions(
            String deviceId,
            FormField center,
            Encounter episode,
            List<PrescriptionOrder> data,
            ActionParams alterationData) throws DataSourceException {

        JsonParams postData = new SuspendPrescriptionsParamsBuilder().buildSuspendPrescriptionsParams(
                deviceId,
                episode,
                data,
                alterationData);

        Map<String, Object> params = new ParamBuilder().buildMap("params", postData);

        api.postJson(center, "prescription/suspendPrescriptions/", deviceId, postData, params);
    }

    /**
     * Unlike the description-based calls, this path uses center.getId(), in the order device,
     * center, prescription, episode.
     */
    public ResultPage getFavouriteAlerts(String deviceId, FormField center,
                                         String prescriptionId, String episodeId) {
        String path = deviceId + "/" + center.getId() + "/" + prescriptionId + "/" + episodeId;
        Map<String, Object> params = new ParamBuilder().buildMap(
                "username", deviceId,
                "centerId", center.getId(),
                "prescriptionId", prescriptionId,
                "episodeId", episodeId);
        return api.getResource(center,"prescription/favourite/alerts/", path, params);
    }

    /**
     * Empty path and a raw HashMap; the extra top argument goes to postWithToken unchanged.
     */
    public void addOutpatientPrescriptions(
            String deviceId,
            FormField center,
            Encounter episode,
            List<TreeNode> data,
            String top) {

        JsonParams postData = new PrescriptionRequestBuilder().buildPrescriptionRequest(deviceId, episode, data, false);
        HashMap params = new ParamBuilder().buildMap("params", postData);
        api.postWithToken(center, "prescription/outpatient/addPrescriptions", "", postData, params, top);
    }

    /**
     * Same body as the outpatient call, but posted through postJson with deviceId as the path.
     */
    public void addPrescriptions(
            String deviceId,
            FormField center,
            Encounter episode,
            List<TreeNode> data) {

        JsonParams postData = new PrescriptionRequestBuilder().buildPrescriptionRequest(deviceId, episode, data, false);
        Map<String, Object> params = new ParamBuilder().buildMap("params", postData);
        api.postJson(center, "prescription/addPrescriptions/", deviceId, postData, params);
    }

    /**
     * The single node is wrapped in an immutable one-element list. The flag is true, the only
     * list-based body built that way in this class.
     */
    public void updatePrescription(
            String deviceId,
            FormField center,
            Encounter episode,
            TreeNode data) {
        JsonParams postData = new PrescriptionRequestBuilder().buildPrescriptionRequest(deviceId, episode, Collections.singletonList(data), true);
        Map<String, Object> params = new ParamBuilder().buildMap("params", postData);
        api.postJson(
                center,
                "prescription/updatePrescriptions/",
                deviceId, postData, params);
    }

    /**
     * Center description is both path and centerId, as in the other Mix lookups.
     */
    public ResultPage getMixAddition(FormField center) {
        Map<String, Object> params = new ParamBuilder().buildMap("centerId", center.getDescription());
        return api.getResource(center,"prescription/MixAddition/", center.getDescription(), params);
    }

    /**
     * type travels twice: under prescriptionType in the query map and under type in the
     * ParamBuilder map. The path is empty.
     */
    public ResultPage getDurationFrequency(FormField center, String type) {
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("prescriptionType", type);
        Map<String, Object> params = new ParamBuilder().buildMap("type", type);
        return api.getResourceWithParams(center,"prescription/outpatient/durationFrequency", "", queryParams, params);
    }

    public ResultPage getMixDissolution(FormField center) {
        Map<String, Object> params = new ParamBuilder().buildMap("centerId", center.getDescription());
        return api.getResource(center,"prescription/MixDissolution/", center.getDescription(), params);
    }

    /**
     * centerId comes from getId here, and no path segment is sent.
     */
    public ResultPage getIsolationPrescription(FormField center) {
        Map<String, Object> params = new ParamBuilder().buildMap("centerId", center.getId());
        return api.getResource(center,"prescription/GetIsolationPrescription/", "", params);
    }

    /**
     * Path is the center id then the option id, for example "C1/R3".
     */
    public ResultPage getIsolationPrescriptionReason(FormField center, SelectOption prescription) {
        String path = center.getId() + "/" + prescription.getId();
        Map<String, Object> params = new ParamBuilder().buildMap(
                "centerId", center.getId(),
                "isolationReason",prescription.getId());
        return api.getResource(center,"prescription/GetIsolationPrescriptionReason/", path, params);
    }

    /**
     * Like the other outpatient lookups below, no path and a null map.
     */
    public ResultPage getOutpatientEvery(FormField center) {
        return api.getResource(center,"prescription/outpatient/every", "", null);
    }

    public ResultPage getOutpatientRecipeType(FormField center) {
        return api.getResource(center,"prescription/outpatient/recipe/type", "", null);
    }

    public ResultPage getOutpatientStartDelayFrequency(FormField center) {
        return api.getResource(center,"prescription/outpatient/startDelayFrequency", "", null);
    }

    /**
     * episodeId is both the path segment and the only map entry, sent through
     * deleteResourceWithQuery.
     */
    public ResultPage getUsualTreatment(FormField center, String episodeId) throws DataSourceException {
        Map<String, Object> params = new ParamBuilder().buildMap("episodeId", episodeId);
        return api.deleteResourceWithQuery(center, "prescription/UsualTreatment/", episodeId, params);
    }

    /**
     * Uses the query-style call, with the prescription id as both path and map value.
     */
    public ResultPage getOutpatientDefault(FormField center, String prescriptionId) {
        Map<String, Object> params = new ParamBuilder().buildMap("prescriptionId", prescriptionId);
        return api.getResourceByQuery(center,"prescription/outpatient/default/", prescriptionId, params);
    }

    /**
     * The query map comes from PrescriptionParamsMapper with the full flag. The path is the
     * episode name plus a 0/1 companion flag, for example "E42/1" for an enabled prescription.
     */
    public ResultPage getAlertDietPrescription(FormField center, Encounter episode,
                                               EmptyPrescription prescription, boolean full) {
        Map<String,Object> queryParams = new PrescriptionParamsMapper().mapParams(prescription, full);
        String path = episode.getDisplayName() + "/" + toFlag(prescription);
        Map<String, Object> params = new ParamBuilder().buildMap(
                "episodeId", episode.getDisplayName(),
                "companionDiet", toFlag(prescription),
                "prescriptionId", prescription.getId());
        return api.getResourceWithParams(center,"prescription/AlertDietPrescription/", path, queryParams, params);
    }

    /**
     * Enabled maps to "1", anything else to "0".
     */
    private String toFlag(EmptyPrescription body) {
        return body.isEnabled() ? "1" : "0";
    }

    /**
     * Episode display name is both path and episodeId.
     */
    public ResultPage getPrescriptionDiets(FormField center, Encounter episode) {
        Map<String, Object> params = new ParamBuilder().buildMap("episodeId", episode.getDisplayName());
        return api.getResource(center,"prescription/GetPrescriptionDiets/", episode.getDisplayName(), params);
    }

    /**
     * Path is device then center description, for example "dev1/North".
     */
    public ResultPage getFavouritePrescriptions(String deviceId, FormField center) {
        String path = deviceId + "/" + center.getDescription();
        Map<String, Object> params = new ParamBuilder().buildMap(
                "username", deviceId,
                "centerId", center.getDescription());
        return api.getResource(
                center,
                "prescription/GetAllFavouritePrescriptions/",
                path, params);
    }

    /**
     * Same layout as the other Mix lookups.
     */
    public ResultPage getMixVias(FormField center) {
        Map<String, Object> params = new ParamBuilder().buildMap("centerId", center.getDescription());
        return api.getResource(center,"prescription/Mixvias/", center.getDescription(), params);
    }

    public ResultPage getAllPrescriptionsByEpisode(FormField center, Encounter episode) {
        Map<String, Object> params = new ParamBuilder().buildMap("episodeId", episode.getDisplayName());
        return api.getResource(
                center,
                "prescription/allPrescriptionEpisodeAll/",
                episode.getDisplayName(),
                params);
    }

    public ResultPage getProgrammationFrequency(FormField center) {
        Map<String, Object> params = new ParamBuilder().buildMap("centerId", center.getDescription());
        return api.getResource(center,"prescription/GetPrescriptionProgramationFrecuency/", center.getDescription(), params);
    }

    /**
     * Body comes from AlertParamsMapper with the episode name and the auto flag; the path is
     * empty.
     */
    public ResultPage getPrescriptionAlert(FormField center,
                                    Encounter episode,
                                    TreeNode data,
                                    boolean auto) throws DataSourceException {
        JsonParams postData = new AlertParamsMapper().buildAlertParams(episode.getDisplayName(), data, auto);
        Map<String, Object> params = new ParamBuilder().buildMap("params", postData);
        return api.requestJson(center, "prescription/GetPrescriptionAlert", "", postData, params);
    }

    /**
     * Single-node body from buildSingleRequest, posted to the same PrescriptionsAlerts endpoint as
     * the list variant.
     */
    public ResultPage getPrescriptionsAlertsForForm(
            FormField center,
            String deviceId,
            Encounter episode,
            TreeNode data,
            boolean autoHandle) {
        JsonParams postData = new PrescriptionRequestBuilder().buildSingleRequest(deviceId, episode, data, autoHandle);
        Map<String, Object> params = new ParamBuilder().buildMap("params", postData);
        return api.requestJson(center, "prescription/PrescriptionsAlerts", "", postData, params);
    }

    /**
     * Only PHARMACOLOGICAL takes the pharma branch; every other type, null included, takes the
     * non-pharma one.
     */
    public ResultPage getDefaultPrescription(FilterType type, FormField center, String prescriptionId) {
        if (type == FilterType.PHARMACOLOGICAL) {
            Map<String, Object> params = new ParamBuilder().buildMap(
                    "prescriptionId", prescriptionId,
                    "centerId", center.getId());
            // The boolean literal is concatenated as text, so id "P7" and center id "C1" give
            // "P7/C1/false".
            return api.getResourceByQuery(
                    center,
                    "prescription/GetDefaultPharmaPrescription/",
                    prescriptionId + "/" + center.getId() + "/" + false, params);
        } else {
            Map<String, Object> params = new ParamBuilder().buildMap("prescriptionId", prescriptionId);
            return api.getResourceByQuery(center,
                    "prescription/GetDefaultNoPharmaPrescription/",
                    prescriptionId, params);
        }
    }

    public ResultPage getPrescriptionDetail(FormField center, String prescriptionId) {
        Map<String, Object> params = new ParamBuilder().buildMap("prescriptionId", prescriptionId);
        return api.getResourceByQuery(center,"prescription/detailPrescription/", prescriptionId, params);
    }

    /**
     * With parentKey null the call goes to ProtocolsInit, with only the center description as path
     * and a null map. Otherwise it goes to Protocols: for example, parentKey "K2" and description
     * "North" give path "North/K2", with both values in the map.
     */
    public ResultPage getProtocols(FormField center, String parentKey) {
        Map<String, Object> params = parentKey != null
                ? new ParamBuilder().buildMap("centerId", center.getDescription(), "parentId", parentKey)
                : null;
        return api.getResource(center, parentKey == null ? "prescription/ProtocolsInit/" : "prescription/Protocols/",
                center.getDescription() + (parentKey == null ? "" : "/" + parentKey), params);
    }
}
