/*
 * Wraps the API client for episode operations: closing a cex episode, creating an Snp episode,
 * listing a patient's episodes and the episode types, and sending a valuation package with files.
 * Most calls build their JSON body through a dedicated builder. They also pass that same body
 * under the key params in the parameter map given to the client.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Booking;
import app.model3.FormField;
import app.model3.ExternalConsultation;
import app.model3.Patient;
import app.model3.SurgeryCase;

import app.repository.ParamBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EpisodeRemoteService {

    private final ApiDataSource client;

    public EpisodeRemoteService(ApiDataSource client) {
        this.client = client;
    }

    /**
     * The close is sent as a delete that carries a JSON body, with an empty path id, so the
     * episode is identified only inside the body.
     */
    public void closeCexEpisode(FormField center, String episodeId, Boolean wait, Boolean waitOut) {
        JsonParams params = new AttendanceRequestBuilder().buildAttendanceRequest(
            episodeId, wait, waitOut);
        HashMap uiParams = new ParamBuilder().buildMap("params", params);
        client.deleteJson(center, "episodes/cex/close", "", params, uiParams);
    }

    public ResultPage createSnpEpisode(FormField center, ExternalConsultation consultation, Booking booking) {
        JsonParams params = new SnpEpisodeRequestBuilder().buildRequest(booking, consultation);
        HashMap uiParams = new ParamBuilder().buildMap("params", params);
        return client.putJson(center, "episodes/createEpisodeSnp", "", params, uiParams);
    }

    /**
     * The page number goes into the query body, built together with the patient id and the episode
     * types, rather than into the path.
     */
    public ResultPage fetchPatientEpisodes(FormField center, String id, List episodeTypes, int page) {
        JsonParams params = new PatientQueryBuilder().buildPagedQuery(id, episodeTypes, page);
        HashMap uiParams = new ParamBuilder().buildMap("params", params);
        return client.requestJson(center, "episodes/patientEpisodes", "", params, uiParams);
    }

    /**
     * This is the only call here with no body; it sends an empty parameter map.
     */
    public ResultPage fetchEpisodeTypes(FormField center) {
        return client.getResource(center, "episodes/episodetypes", "", new HashMap());
    }

    /**
     * Sends a multipart request made of two JSON parts, built from the consultation, patient,
     * warnings, session and license, plus one file part for each entry in the files map.
     */
    public ResultPage submitValoratePackage(FormField center, ExternalConsultation consultation, Patient patient, List warnings, String filename, SurgeryCase session, String license, Map files) {
        JsonParams params = new PrescriptionSnpParamsBuilder().buildSnpParams(consultation, patient, warnings, filename, session, license);
        HashMap uiParams = new ParamBuilder().buildMap("params", params);
        List fileParts = new ArrayList();
        // A null files map sends no file parts; otherwise each key is passed together with its
        // File value to toFilePart.
        if (files != null) {
            for (String file : (Set<String>) files.keySet()) {
                fileParts.add(new MultipartUtils().toFilePart(file, (File) files.get(file)));
            }
        }

        // The form data is built with the flag set to true, and the package data is built
        // separately from the consultation, session and license.
        JsonParams formData = new IndicatorRequestBuilder().buildParamsWithFlag(consultation, patient, warnings, filename, true);
        JsonParams packageData = new PrescriptionSnpParamsBuilder().buildPackageParams(consultation, session, license);
        HashMap body = new HashMap();
        // Both JSON parts are serialized to text and given the multipart/form-data media type.
        body.put("formData", RequestBody.create(formData.toString(), MediaType.parse("multipart/form-data")));
        body.put("valoratePackageSnpData", RequestBody.create(packageData.toString(), MediaType.parse("multipart/form-data")));
        return client.sendListRequest(center, "aggregation/valoratePackageSnp", body, fileParts, uiParams);
    }
}
