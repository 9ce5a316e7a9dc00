package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model3.Encounter;
import app.model3.FormField;
import app.model3.Worker;
import app.model3.Booking;
import app.model3.FileEntry;
import app.model3.Selection;
import app.model3.SizeUnit;
import app.model3.TimeSpan;
import app.repository.ParamBuilder;

import app.upload.UploadSession;

/**
 * Builds and sends requests to the remote API.
 */
public class ApiRequestBuilder {

    private final ApiDataSource apiService;

    public ApiRequestBuilder(ApiDataSource apiService) {
        this.apiService = apiService;
    }

    /**
     * Requests the MUP url.
     * @param username The doctor username
     * @param center The centre where the patient is attended
     * @param patientId The patient identifier
     * @param type The area identifier
     * @return The info about resource processing in the server
     */
    public ResultPage getMupUrl(String username, FormField center, String patientId, String type) {
        HashMap<String, String> params = new ParamBuilder().buildMap(
                "username", username,
                "centerId", center.getId(),
                "patientId", patientId,
                "areaId", type);
        // The path repeats the map values in fixed order. For example, user1, centre 7, patient 42
        // and type A give "user1/7/42/A".
        String query = username + "/" + center.getId() + "/" + patientId + "/" + type;
        return apiService.deleteResourceWithQuery(center, "prescription/MUPUrl/", query, params);
    }

    /**
     * Requests the form template video.
     * @param center The centre where the patient is attended
     * @return The info about resource processing in the server
     */
    public ResultPage getTemplateVideo(FormField center) {
        // Empty query and null params, because this endpoint takes no arguments.
        return apiService.getResourceByQuery(center, "form/templateVideo/", "", null);
    }

    /**
     * Requests the device whitelist.
     * @param center The centre where the patient is attended
     * @return The info about resource processing in the server
     */
    public ResultPage getDeviceWhitelist(FormField center) {
        return apiService.getResourceByQuery(center, "whitelist/device/", "", null);
    }

    /**
     * Requests the emergency room video call of the patient.
     * @param center The centre where the patient is attended
     * @param episode The episode where the patient is
     * @return The info about resource processing in the server
     */
    public ResultPage getEmergencyRoomCall(FormField center, Booking episode) {
        HashMap<String, String> params = new ParamBuilder().buildMap(
                "centerId", center.getId(), "patientId", episode.getDisplayKey());
        // The path is the centre id followed by the patient display key, the same values as the
        // map.
        return apiService.getResource(center, "videocall/emergencyrooms/", center.getId() + "/" + episode.getDisplayKey(), params);
    }

    /**
     * Asks whether a picture may be taken in the episode.
     * @param center The centre where the patient is attended
     * @param episodeId The episode identifier where the patient is
     * @return True if taking a picture is allowed
     */
    public boolean isPictureAllowed(FormField center, String episodeId) throws DataSourceException {
        HashMap<String, String> params = new ParamBuilder().buildMap(
                "episodeId", episodeId);
        ResultPage resultPage = apiService.getResourceByQuery(center, "history/AllowTakePicture/", episodeId, params);
        // The payload must be a JSON object carrying isAllow. Any other payload type throws
        // ClassCastException.
        JsonParams element = (JsonParams) resultPage.getPayload();
        JsonParams objElement = element;
        return objElement.getBoolean("isAllow");
    }

    /**
     * Requests the sections available to the doctor.
     * @param username The doctor username
     * @param center The centre where the patient is attended
     * @return The info about resource processing in the server
     */
    public ResultPage getSectionsByDoctor(String username, FormField center) {
        // Here the centre description, not its id, is sent as centerId, both in the map and in the
        // path.
        HashMap<String, String> params = new ParamBuilder().buildMap(
                                                "centerId", center.getDescription(),
                                                "userName", username);
        String query = username + "/" + center.getDescription();
        return apiService.getResource(center, "users/SectionsByDoctor/", query, params);
    }

    /**
     * Requests the aggregated user information.
     * @param userName The username of a user to retrieve.
     * @param center The centre where the patient is attended
     * @return The user information.
     */
    public ResultPage getUserInfo(String userName, FormField center) {
        // The path order here is centre then user, the reverse of getSectionsByDoctor.
        final String query = center.getDescription() + "/" + userName;
        HashMap<String, String> params = new ParamBuilder().buildMap(
                "userName", userName,
                "centerId", center.getDescription());
        return apiService.getResourceByQuery(center, "aggregations/userinfo/", query, params);
    }

    /**
     * Sends images of an episode.
     * @param center The centre where the patient is attended
     * @param username The doctor username
     * @param file The selections whose files are sent
     */
    public void sendImage(FormField center, String username, String userId,
                          String episodeId, String request, List file, TimeSpan timeout) {
        // The same message JSON is sent twice: as the multipart message part and as the Message
        // entry of the param map.
        JsonParams params = new ImageRequestMapper().buildEpisodeRequest(username, userId, episodeId, request, file);
        HashMap<String, String> req = new ParamBuilder().buildMap("Message", params.toString());
        // Every file of every selection becomes its own part, named after the file. Each list
        // element must be a Selection.
        List<Object> fileParam = copyWithFiles(file);
        apiService.postListWithTimeout(center, "Image/Send/", messageParams(params), fileParam, req, timeout);
    }

    /**
     * Sends the image of a form.
     * @param center The centre where the patient is attended
     * @param username The doctor username
     * @param uploadSession The params used for the processing of a form (takeForm)
     * @param files The data (file)
     */
    public void sendForm(FormField center, String username, UploadSession uploadSession,
                          Selection files, TimeSpan timeout) {
        JsonParams params = new ImageRequestMapper().buildIndicatorsRequest(username, uploadSession, files);
        // A second, separate object, so adding size below leaves the formData part without it.
        JsonParams params2 = new ImageRequestMapper().buildIndicatorsRequest(username, uploadSession, files);
        // The size, cast to int and suffixed with kB, describes only the first item's file. An
        // empty selection throws here.
        params2.put("size", (int) SizeUnit.KB.convert(((FileEntry) files.getItems().get(0)).getFile().length()) + "kB");
        HashMap<String, String> req = new ParamBuilder().buildMap("Message", params2.toString());
        // Only the first file is sent, under the field name given by the upload session.
        List<Object> fileParam = buildFileParts(uploadSession.getFieldName(), files);
        apiService.postListWithTimeout(center, "form/takeForm/", formDataParams(params), fileParam, req, timeout);
    }

    /**
     * Requests a web call between the doctor and the patient of the episode.
     * @param center The centre where the patient is attended
     * @return The info about resource processing in the server
     */
    public ResultPage getWebCall(FormField center, Booking callerId, Worker calleeId) {
        HashMap<String, String> params = new ParamBuilder().buildMap(
                "caller", calleeId.getShortName(),
                "callee", callerId.getDisplayKey(),
                "rol", calleeId.getRole(),
                "centerId", center.getId());
        // The path repeats the map values in the order centre, caller, callee, rol.
        String query = center.getId() + "/" + calleeId.getShortName() + "/" +
                callerId.getDisplayKey() +  "/" +
                calleeId.getRole();
        return apiService.getResourceByQuery(center, "webcall/", query, params);
    }

    private List<Object> copyWithFiles(List file) {
        List<Object> fileParam = new ArrayList<>();
        file.forEach(new ParamListAppender(fileParam));
        return fileParam;
    }

    /**
     * Requests a patients portal video call.
     * @param episode The episode of interest
     * @param center The center where the user is located
     * @return The info about resource processing in the server
     */
    public ResultPage getPatientsPortalVideoCall(Booking episode, Worker asigned, String specialtyId, FormField center, String centerrol) {
        JsonParams params = new AppointmentBodyBuilder().buildBody(episode, asigned, specialtyId, center.getId(), centerrol);
        // The body JSON is also passed as the params entry of the request map.
        HashMap<String, String> req = new ParamBuilder().buildMap("params", params);
        return apiService.patchJson(center, "videocall/patientsportal/", "", params, req);
    }

    /**
     * Static so that the appender classes can call it from forEach.
     */
    public static void addFileParams(List<Object> fileParam, Selection files) {
        addAllFiles(fileParam, files);
    }

    private List<Object> buildFileParts(String fieldName, Selection files) {
        List<Object> fileParam = new ArrayList<>();
        // Takes only the first item; an empty selection throws IndexOutOfBoundsException.
        File file = ((FileEntry) files.getItems().get(0)).getFile();
        fileParam.add(new MultipartUtils().toFilePart(fieldName, file));
        return fileParam;
    }

    /**
     * Allocates a doctor to the patient of the episode.
     * @param center the center to work on
     * @param episode episode of the patient
     * @param acttype doctor activity type
     */
    public void allocatePatient(FormField center,
                                String nurse,
                                Booking episode,
                                Encounter selected,
                                String acttype) {
        // Nurse allocation is the default mode.
        allocatePatientWithMode(center, nurse, episode, selected, acttype, false);
    }

    /**
     * Allocates a doctor to the patient of the episode (using nurse or self allocation mode).
     */
    public void allocatePatientWithMode(
            FormField center,
            String nurse,
            Booking episode,
            Encounter selected,
            String acttype,
            boolean isSelfDoctor) {
        JsonParams paramsObj = new ActRequestBuilder().buildActRequest(nurse, episode, selected, acttype);

        HashMap<String, String> req = new ParamBuilder().buildMap("params", paramsObj);
        // The flag only switches the endpoint; the body is identical in both modes.
        String url = isSelfDoctor ? "patients/PatientSelfAllocationDoctor" :
                "patients/PatientAllocationDoctor";

        apiService.postJson(center, url, "", paramsObj, req);
    }

    /**
     * Allocates a doctor to the patient of the episode (self doctor mode).
     * @param center the center to work on
     * @param episode episode of the patient
     * @param acttype doctor activity type
     */
    public void allocateSelfDoctor(FormField center,
                                   String doctor,
                                   Booking episode,
                                   Encounter selected,
                                   String acttype) {
        // Same request as allocatePatient, but sent to the self-allocation endpoint.
        allocatePatientWithMode(center, doctor, episode, selected, acttype, true);
    }

    private static void addSingleFile(List<Object> fileParam, FileEntry files) {
        File file = files.getFile();
        // The part is named after the file itself, unlike buildFileParts, which uses a given field
        // name.
        fileParam.add(new MultipartUtils().toFilePart(file.getName(), file));
    }

    private static void addAllFiles(List<Object> fileParam, Selection files) {
        files.getItems().forEach(new FileListAppender(fileParam));
    }

    public static void addFile(List<Object> fileParam, FileEntry files) {
        addSingleFile(fileParam, files);
    }

    private HashMap formDataParams(JsonParams message) {
        // Wraps the message as a JSON part named formData. messageParams uses the name message
        // instead.
        return new MultipartUtils().toJsonPart("formData", message);
    }

    private HashMap messageParams(JsonParams message) {
        return new MultipartUtils().toJsonPart("message", message);
    }
}
