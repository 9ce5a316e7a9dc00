package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.Encounter;
import app.model3.Department;
import app.util2.AddressFormatter;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;
import app.util3.ColorUtils;

import java.util.Date;

public class CommonEpisodeMapper {

    /**
     * Tries zone-less ISO 8601 strictly first, then the European date-time pattern. A missing key
     * or a null fallback result yields 0.
     */
    private long parseAdmissionDate(JsonParams jsonParams) throws DataSourceException {
        Date date;
        if (jsonParams.has("admissionDate")) {
            String string = jsonParams.getString("admissionDate");
            try {
                date = CalendarUtils.parseDateStrict(DateFormatPattern.ISO8601_NO_ZONE_DATE, string);
            } catch (DataSourceException unused) {
                date = CalendarUtils.parseDate(DateFormatPattern.TYPICAL_EUROPEAN_DATE_TIME, string);
            }
        } else {
            date = null;
        }
        if (date == null) {
            return 0;
        }
        return date.getTime();
    }

    private String parseResponsibleDoctor(JsonParams jsonParams) throws DataSourceException {
        // Precedence: responsibleDoctor, then doctorAppointmentName, then a name built from the
        // first name and two last names. If none is present, the result is "".
        if (jsonParams.has("responsibleDoctor")) {
            return jsonParams.getString("responsibleDoctor");
        }
        if (jsonParams.has("doctorAppointmentName")) {
            return jsonParams.getString("doctorAppointmentName");
        }
        return jsonParams.has("responsibleDoctorName") ? new AddressFormatter().formatFromFields(jsonParams, "responsibleDoctorName", "responsibleDoctorLastname1", "responsibleDoctorLastname2") : "";
    }

    private String parseEpisodeState(JsonParams jsonParams) throws DataSourceException {
        if (jsonParams.has("episodeState")) {
            return jsonParams.getString("episodeState");
        }
        // Falls back to "state", then to the literal "Unknown".
        return jsonParams.has("state") ? jsonParams.getString("state") : "Unknown";
    }

    /**
     * A server-sent colour wins. Otherwise surgery departments get one fixed colour and all others
     * another.
     */
    private int parseStateColor(String name, JsonParams jsonParams) throws DataSourceException {
        if (jsonParams.has("stateColor")) {
            return ColorUtils.parseColorOrDefault(jsonParams.getString("stateColor"));
        }
        if (Department.isSurgery(name)) {
            return ColorUtils.parseColorOrDefault("#525252");
        }
        return ColorUtils.parseColorOrDefault("#4f81bd");
    }

    public void mapEpisodeWithId(String centerId, String patientId, JsonParams jsonParams, Encounter appointment2, boolean useIdentifier) throws DataSourceException {
        // With useIdentifier, the required "identifier" field is used; otherwise the optional
        // episodeId.
        appointment2.setEpisodeId(!useIdentifier ? jsonParams.getOptionalString("episodeId") : jsonParams.getString("identifier"));
        mapEpisode(centerId, patientId, jsonParams, appointment2);
    }

    public void mapEpisode(String centerId, String patientId, JsonParams jsonParams, Encounter appointment2) throws DataSourceException {
        appointment2.setAdmissionDate(parseAdmissionDate(jsonParams));
        appointment2.setDiagnostic(jsonParams.getOptionalString("diagnostic"));
        appointment2.setEpisodeState(parseEpisodeState(jsonParams));
        // Reads the appointment's name, so the name must be set before mapping.
        appointment2.setStateColor(parseStateColor(appointment2.getName(), jsonParams));
        appointment2.setResponsibleDoctor(parseResponsibleDoctor(jsonParams));
        appointment2.setResponsibleDoctorUsername(jsonParams.getOptionalString("responsibleDoctorUsername"));
        appointment2.setServiceAbbreviation(jsonParams.getOptionalString("serviceAbbreviation"));
        appointment2.setServiceAbbreviationAdmissionAct(jsonParams.getOptionalString("serviceAbbreviationAdmissionAct"));
        appointment2.setSeverityLevel(jsonParams.getOptionalString("severityLevel"));
        appointment2.setResource(jsonParams.getOptionalString("resource"));
        appointment2.setVideoCall(jsonParams.getBoolean("videoCall"));
        appointment2.setService(jsonParams.getOptionalString("service"));
        appointment2.setIsolated(jsonParams.getBoolean("isIsolated"));
        appointment2.setNecessaryReconcile(jsonParams.getBoolean("isNecessaryReconcile"));
        appointment2.setInIcu(jsonParams.getBoolean("inICU"));
        appointment2.setResolveInterconsultationMandatory(jsonParams.getBoolean("resolveInterconsultationMandatory"));
        appointment2.setEmergencyConsultations(jsonParams.getBoolean("emergencyConsultations"));
        appointment2.setSurgeryReportMandatory(jsonParams.getBoolean("surgeryReportMandatory"));
        appointment2.setPrescriptionEpisodeId(jsonParams.getOptionalString("prescriptionEpisodeId"));
        appointment2.setOrderEpisodeId(jsonParams.getOptionalString("orderEpisodeId"));
        appointment2.setNursingTasksEpisodeId(jsonParams.getOptionalString("nursingTasksEpisodeId"));
        appointment2.setShowHistoryByPatient(jsonParams.getBoolean("showHistoryByPatient"));
        appointment2.setNotProtocolsAllowed(jsonParams.getBoolean("notProtocolsAllowed"));
        appointment2.setNotMixesAllowed(jsonParams.getBoolean("notMixesAllowed"));
        appointment2.setNotFavoritesAllowed(jsonParams.getBoolean("notFavoritesAllowed"));
        appointment2.setEpisodeType(jsonParams.getOptionalString("episodeType"));
        appointment2.setCenterId(centerId);
        appointment2.setPatientId(patientId);
        // processId is read with getStringOrNull, unlike the optional getters used above.
        appointment2.setProcessId(jsonParams.getStringOrNull("processId"));
    }
}
