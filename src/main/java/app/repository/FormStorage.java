/*
 * Keeps form drafts and cached form replies as .txt files in the tmp_forms folder, using the
 * FileStorage helpers. Saved answer entries use a name from PatientDetailParamsBuilder.buildKey.
 * Cached replies use a name joined from the step code, the patient, appointment and analysis ids,
 * and the Responses part. updateVersion writes the reply file with version 1, which readAnswerList
 * accepts. A stored version below 1 makes either reader delete the whole folder.
 */
package app.repository;

import app.form.parser.FormParser;

import com.zenvemex.iycp.data.remote_data_source.FormJsonMapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.ResultPage;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.events.ResourceProvider;

import app.util2.PatientDetailParamsBuilder;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Patient;

public class FormStorage extends FileStorage {
    /**
     * Not set by the constructor, so readAnswerEntry, saveAnswerEntry and updateVersion's callers
     * need it (and answerParser for readAnswerList) assigned first or they fail with a
     * NullPointerException.
     */
    FormJsonMapper answerStore;
    FormParser answerParser;
    private final String folder = "tmp_forms";
    private final String extension = ".txt";
    private final String responseDir = "Responses";

    FormStorage(ResourceProvider resources) {
        super(resources);
    }

    /**
     * Passes no content, so the draft file is created only by name.
     */
    public void saveDraft(String step, String patientId,
                          String appointmentId, String analysisId) {
        String filename = PatientDetailParamsBuilder.joinWithUnderscore(step,
                patientId, appointmentId, analysisId);
        createFile(folder, filename, extension);
    }

    public void removeDraft(String step, String patientId,
                            String appointmentId) {
        // Deletes by prefix, which covers the drafts saved for every analysisId of this step,
        // patient and appointment, as long as the join keeps the leading parts as a prefix.
        String prefix = PatientDetailParamsBuilder.joinWithUnderscore(step, patientId, appointmentId);
        deleteFilesWithPrefix(folder, prefix);
    }

    public void saveResponsesDraft(String step, String patientId,
                                   String appointmentId, String analysisId) {
        // The same name that readCachedResponse, readAnswerList and updateVersion build, so this
        // creates the file those methods read or write.
        String filename = PatientDetailParamsBuilder.joinWithUnderscore(step, patientId,
                appointmentId, analysisId, responseDir);
        createFile(folder, filename, extension);
    }

    public ResultPage readCachedResponse(FormField step, Booking patient,
                                         Encounter appointment, String analysisId)
            throws DataSourceException {
        String filename = PatientDetailParamsBuilder.joinWithUnderscore(step.getCode(),
                patient.getPatientId(), appointment.getAppointmentId(), analysisId, responseDir);
        // No version check here, unlike readAnswerList; the file text is wrapped as is.
        String jsonBody = readFile(folder, filename, extension);
        return new ResultPage(new JsonParams(jsonBody), 0);
    }

    public Patient readAnswerEntry(FormField step, Booking patient,
                                   Encounter appointment, String analysisId)
            throws DataSourceException {
        String key = PatientDetailParamsBuilder.buildKey(step, patient, appointment, analysisId);
        String json = readFile(folder, key, extension);
        // An empty or missing file gives null.
        if (!StringUtils.isEmpty(json)) {
            // A stored version of 0 deletes every draft in the folder and returns null as if
            // nothing were saved; a version of 1 or more parses the entry.
            if (1 > answerStore.readVersion(json)) {
                deleteFolder(folder);
            } else {
                return answerStore.fromJson(json);
            }
        }
        return null;
    }

    public List readAnswerList(FormField step, Booking patient,
                               Encounter appointment, Patient analysis)
            throws DataSourceException {
        String key = PatientDetailParamsBuilder.joinWithUnderscore(step.getCode(),
                patient.getPatientId(), appointment.getAppointmentId(), analysis.getAnalysisId(), responseDir);
        String content = readFile(folder, key, extension);
        // Only null counts as missing here; an empty string still goes on to JsonParams.
        if (content == null) {
            return null;
        } else {
            List tmp = new ArrayList();
            JsonParams json = new JsonParams(content);
            // With a version below 1 the folder is deleted and the empty list is returned, not
            // null.
            if (1 > answerParser.parseVersion(json.toString())) {
                deleteFolder(folder);
            } else {
                // An empty JSON object also yields the empty list.
                if (!json.isEmpty()) {
                    tmp = answerParser.parseForm(analysis, json);
                }
            }
            return tmp;
        }
    }

    public void saveAnswerEntry(FormField step, Booking patient, Encounter appointment, Patient analysis)
            throws DataSourceException {
        JsonParams json = answerStore.toJson(analysis);
        // Same buildKey name that readAnswerEntry reads, with analysis.getAnalysisId() as the
        // analysis part.
        String key = PatientDetailParamsBuilder.buildKey(step, patient, appointment, analysis.getAnalysisId());
        writeFile(folder, key, extension, json.toString());
    }

    public void updateVersion(FormField step, Booking patient, Encounter appointment,
                              String analysisId, ResultPage response)
            throws DataSourceException {

        // An empty reply is not cached, so any earlier file for this name stays in place.
        if (!((JsonParams) response.getData()).isEmpty()) {
            String key = PatientDetailParamsBuilder.joinWithUnderscore(step.getCode(), patient
                    .getPatientId(), appointment.getAppointmentId(), analysisId, responseDir);
            JsonParams json = new JsonParams(((JsonParams) response.getData()).toString());
            // Setting version 1 makes the file pass readAnswerList's check, which rejects versions
            // below 1.
            json.put("version", 1);
            writeFile(folder, key, extension, json.toString());
        }
    }

}
