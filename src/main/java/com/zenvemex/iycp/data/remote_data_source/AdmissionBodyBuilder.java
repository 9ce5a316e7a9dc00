/*
 * Builds the JSON request body for an admission from a facility id, patient and episode
 * identifiers, the responsible worker, a CaseFile and an EpisodeDetails report. buildAdmissionBody
 * is the only public entry point. It copies case-file and report fields into flat keys and stamps
 * both the admission and discharge dates with the current time. It then chooses the main and
 * secondary diagnoses through addSecondaryDiagnosis and diagnosisToJson. Every diagnosis slot is
 * always written, as an object of empty strings when there is nothing to send.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.CaseFile;
import app.model3.EpisodeDetails;
import app.model3.Note;
import app.model3.Worker;
import app.util2.CalendarUtils;
import app.util2.StringUtils;

import java.util.Calendar;

public class AdmissionBodyBuilder {

    /**
     * Called only when the report's history diagnosis is present and non-empty. It sends the case
     * file's main diagnosis as secondary only when its description differs from the history one,
     * so the same diagnosis is not sent as both main and secondary; otherwise the slot gets an
     * empty object.
     */
    private void addSecondaryDiagnosis(CaseFile file, EpisodeDetails report, JsonParams body) {
        if (report.getHistory() == null || !report.getHistory().getDescription().equals(file.getMainDiagnosis().getDescription())) {
            Note diagnosis = file.getMainDiagnosis();
            body.putObject("secondaryDiagnosis1", diagnosisToJson(diagnosis));
        } else {
            body.putObject("secondaryDiagnosis1", diagnosisToJson(null));
        }
    }

    /**
     * Maps a Note to an id, code, description object taken from its label, description and text. A
     * null note yields the same three keys with empty strings, so the receiver always sees one
     * shape.
     */
    private JsonParams diagnosisToJson(Note diagnosis) {
        JsonParams json = new JsonParams();
        if (diagnosis != null) {
            json.putString("id", diagnosis.getLabel());
            json.putString("code", diagnosis.getDescription());
            json.putString("description", diagnosis.getText());
        } else {
            json.putString("id", "");
            json.putString("code", "");
            json.putString("description", "");
        }
        return json;
    }

    /**
     * The nursing unit is optional: an absent unit gives a null id instead of a dereference.
     */
    private String nursingUnitIdOf(CaseFile file) {
        return file.getNursingUnit() != null ? file.getNursingUnit().getId() : null;
    }

    public JsonParams buildAdmissionBody(String facilityId, String nhc, String nip, Worker responsible, CaseFile file, EpisodeDetails report) {
        JsonParams body = new JsonParams();
        body.putString("centerId", facilityId);
        body.putString("episodeId", nip);
        body.putString("patientId", nhc);
        body.putString("petitionerServiceId", file.getNumber());
        body.putString("petitionerDoctorId", file.getStatus());
        body.putString("secondResponsibleId", file.getSecondResponsibleId());
        body.putString("nursingUnitId", nursingUnitIdOf(file));
        body.putString("reasonAdmissionId", file.getReasonAdmissionId());
        body.putString("responsibleServiceId", file.getResponsibleService().getId());
        body.putString("responsibleSectionId", file.getOwner().getId());
        body.putString("responsibleDoctorId", file.getResponsibleDoctor().getId());
        body.putString("area", file.getArea());
        body.putString("admissionType", file.getTitle());
        body.putString("accommodation", file.getAccommodation());
        body.putString("isolationReason", file.getIsolationReason());
        // admissionDate and dischargeDate come from two separate Calendar.getInstance() calls, so
        // they can differ slightly.
        body.putString("admissionDate", CalendarUtils.formatIso(Calendar.getInstance().getTime()));
        body.putString("observations", file.getObservations());
        body.putString("procedureType", file.getProcedureType());
        // isolation and telemetry are true only when the selected option's id equals "SI" exactly;
        // any other id, including a different case, gives false.
        body.putBoolean("isolation", file.getIsolation().getId().equals("SI"));
        body.putBoolean("telemetry", file.getTelemetry().getId().equals("SI"));
        body.putString("processId", report.getReference());
        body.putString("dischargeDate", CalendarUtils.formatIso(Calendar.getInstance().getTime()));
        body.putString("dischargeDoctorId", responsible.getId());
        body.putString("dischargeSectionId", report.getDetail());
        body.putString("dischargeReasonId", report.getResult());
        body.putBoolean("traumatologicalEmergency", report.getConfirmed());
        body.putString("dischargeTreatment", "SI");

        // trafficAccident is sent only for confirmed traumatological emergencies; otherwise the
        // key is absent from the body.
        if (report.getConfirmed()) {
            body.putBoolean("trafficAccident", report.isTrafficAccident());
        }

        body.putString("uncodedDiagnosis", report.getTitle());

        // A non-empty history diagnosis on the report becomes the main diagnosis, and the case
        // file's diagnosis may follow as secondary. Otherwise the case file's main diagnosis is
        // the main one and secondaryDiagnosis1 is empty.
        if (report.getHistory() != null && !StringUtils.isEmpty(report.getHistory().getDescription())) {
            body.putObject("mainDiagnosis", diagnosisToJson(report.getHistory()));
            addSecondaryDiagnosis(file, report, body);
        } else {
            body.putObject("mainDiagnosis", diagnosisToJson(file.getMainDiagnosis()));
            body.putObject("secondaryDiagnosis1", diagnosisToJson(null));
        }
        body.putObject("secondaryDiagnosis2", diagnosisToJson(report.getNotes()));
        // Empty values for the start date and discharge treatment observations are sent as an
        // empty string.
        body.putString("startDate", StringUtils.isEmpty(report.getStartDate()) ? "" : report.getStartDate());
        body.putString("dischargeTreatmentObservations", !StringUtils.isEmpty(report.getLabel()) ? report.getLabel() : "");
        return body;
    }
}
