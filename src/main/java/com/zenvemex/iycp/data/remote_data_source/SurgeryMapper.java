/*
 * Maps surgery-episode JSON into a SurgeryEpisode. CommonEpisodeMapper fills the shared fields
 * first. Strings, flags, document ids and two parsed date-times follow. Missing episode id,
 * theater or date keys raise DataSourceException with PARSE_ERROR; the theater and date checks are
 * skipped when allowHzeroDates is true. Parse failures of the date-times are rethrown the same
 * way.
 */
package com.zenvemex.iycp.data.remote_data_source;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.ErrorCode;
import app.model3.SurgeryEpisode;
import app.util2.CalendarUtils;
import app.util2.StringUtils;

import java.text.ParseException;
import java.util.Calendar;

public class SurgeryMapper implements PrescriptionRequester {
    private final CommonEpisodeMapper baseMapper;

    public SurgeryMapper(CommonEpisodeMapper episodeMapper) {
        this.baseMapper = episodeMapper;
    }

    /**
     * Throws only when both the date key and the finish-time key are missing, so one present key
     * passes the check. A ParseException is printed and rethrown as PARSE_ERROR with the same
     * field label.
     */
    private Calendar parseSurgeryEnd(boolean allowHzeroDates, JsonParams data) throws DataSourceException {
        if(!allowHzeroDates && !data.has("surgeryOperationDateTexto") && !data.has("surgeryFinishTime")) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR, "surgeryOperationDateTexto/surgeryFinishTime");
        }
        String date = data.getString("surgeryOperationDateTexto");
        String time = data.getString("surgeryFinishTime");
        try {
            return CalendarUtils.parseDateTime(date, time);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new DataSourceException(ErrorCode.PARSE_ERROR, "surgeryOperationDateTexto/surgeryFinishTime");
        }
    }

    /**
     * Same rules as parseSurgeryEnd, with the initial time in place of the finish time.
     */
    private Calendar parseSurgeryStart(boolean allowHzeroDates, JsonParams data) throws DataSourceException {
        if(!allowHzeroDates && !data.has("surgeryOperationDateTexto") && !data.has("surgeryInitialTime")) {
            throw new DataSourceException(ErrorCode.PARSE_ERROR, "surgeryOperationDateTexto/surgeryInitialTime");
        }
        String date = data.getString("surgeryOperationDateTexto");
        String time = data.getString("surgeryInitialTime");
        try {
            return CalendarUtils.parseDateTime(date, time);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new DataSourceException(ErrorCode.PARSE_ERROR, "surgeryOperationDateTexto/surgeryInitialTime");
        }
    }

    private String readNullableUuid(JsonParams data, String key) {
        String value = data.getOptString(key);
        final String nullUuid = "00000000-0000-0000-0000-000000000000";
        // A value equal to this constant, ignoring case, becomes null; any other value passes
        // through unchanged.
        return nullUuid.equalsIgnoreCase(value) ? null : value;
    }

    @Override
    public SurgeryEpisode request(String userId, String casiopeaCenterCode, JsonParams data, String authorization, boolean useJsonController, boolean allowHzeroDates) throws DataSourceException {
        SurgeryEpisode episode = new SurgeryEpisode();
        // Must set a non-empty episode id, or the check below throws PARSE_ERROR without a field
        // label.
        baseMapper.mapEpisodeWithId(userId, casiopeaCenterCode, data, episode, useJsonController);

        if(StringUtils.isEmpty(episode.getEpisodeId()))
            throw new DataSourceException(ErrorCode.PARSE_ERROR);

        episode.setSurgeryType(data.getOptString("patientIngresed"));
        episode.setAnesthesia(data.getOptString("anesthesia"));

        // The theater key is required unless allowHzeroDates is true.
        if(!allowHzeroDates && !data.has("theater"))
            throw new DataSourceException(ErrorCode.PARSE_ERROR, "theater");

        episode.setSecondaryRoom(data.getOptString("theater"));
        episode.setProcedureName(data.getOptString("laterality"));
        episode.setNurseCode(data.getOptString("uidService"));
        episode.setSurgeon(data.getOptString("uidSection"));
        episode.setProtocolCode(data.getOptString("notesDoctor"));
        episode.setAnesthesiaProtocol(data.getOptString("notesAdmission"));
        episode.setSurgeryProtocol(data.getOptString("notesCEX"));
        episode.setDepartment(data.getOptString("patientPhone"));
        episode.setRecoveryCode(data.getOptString("surgeryDoctorName"));

        episode.setPreopDone(data.getBoolean("latexAllergy"));
        episode.setAnesthesiaDone(data.getBoolean("coagulation"));
        episode.setClosed(data.getBoolean("diabetic"));
        episode.setCancelledFlag(data.getBoolean("emergency"));
        episode.setReviewed(data.getBoolean("anesthesiaOK"));
        episode.setSigned(data.getBoolean("oncology"));
        episode.setNeedsReview(data.getBoolean("?"));
        episode.setPrinted(data.getBoolean("private"));
        episode.setTransferred(data.getBoolean("freeElection"));
        episode.setEmergency(data.getBoolean("hospitalized"));
        episode.setArchived(data.getBoolean("wandering"));
        episode.setLocked(data.getBoolean("allergy"));
        episode.setConfirmedByNurse(data.getBoolean("severalInterventions"));

        episode.setAnesthesiaNote(data.getRawString("box"));
        // Upper-cased with String.toUpperCase(), which uses the default locale.
        episode.setProcedureCode(data.getOptString("surgicalProcedure").toUpperCase());
        // The cast to short keeps the low 16 bits, so 40000 becomes -25536.
        episode.setPriorityLevel((short) data.getInt("surgeryDurationTime", 0));

        // The initial time fills the scheduled date and the finish time fills the start date.
        // Either call can throw.
        episode.setScheduledDate(parseSurgeryStart(allowHzeroDates, data));
        episode.setStartDate(parseSurgeryEnd(allowHzeroDates, data));

        // useJsonController true uses the episode's own id; otherwise the father-episode value is
        // used.
        episode.setPrimaryRoom(useJsonController ? episode.getEpisodeId() : data.getOptString("idFatherEpisodeCasiopea")); //idFatherEpisodeCasiopea
        episode.setSedated(data.getBoolean("activeFatherEpisode"));
        episode.setAnesthesiaStatusCode(data.getOptString("stateCIAnestesico"));

        // Each document id goes through readNullableUuid, so the constant value is stored as null.
        episode.setAnesthesiaLabel(readNullableUuid(data, "idDocumentCIAnestesico"));
        episode.setSurgeryStatusCode(data.getOptString("stateCIQuirurgico"));
        episode.setSurgeryRoom(readNullableUuid(data, "idDocumentCIQuirurgico"));
        episode.setHemoStatusCode(data.getOptString("stateCIHemoderivados"));
        episode.setHemoCode(readNullableUuid(data, "idDocumentCIHemoderivados"));

        episode.setAnesthesiaRoom(readNullableUuid(data, "idEpisodeCasiopea"));

        episode.setSurgeryDone(data.getBoolean("reportAnesthesia"));
        episode.setHemoDone(data.getBoolean("reportSpecialist"));

        // Service id and area id are read last, after every check that can throw.
        episode.setAssistant(data.getOptString("episodeServiceId"));
        episode.setHintText(data.getOptString("areaId"));
        return episode;
    }
}
