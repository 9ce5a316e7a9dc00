/*
 * Builds the JSON body for a patient discharge, choosing the field set by department.
 * buildDischargeRequest picks traumaDischargeParams for the emergency room, and
 * dischargeDetailsParams for hospitalization or day hospital. Both start from baseDischargeParams,
 * which holds the ids, three diagnosis objects, the current time as discharge date, the doctor and
 * the transfer fields. Optional text fields are written as "" when StringUtils.isEmpty holds, so
 * those keys are always present in the body.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Department;
import app.model3.CodedItem;
import app.model3.Discharge;
import app.model3.Worker;
import app.model3.ErrorCode;
import app.util2.CalendarUtils;
import app.util2.StringUtils;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;

public class DischargeRequestBuilder {

    /**
     * Every diagnosis object has the same three keys. A missing diagnosis becomes id, code and
     * description all set to "" instead of being left out.
     */
    private JsonParams diagnosisParams(CodedItem diagnosis) {
        JsonParams params = new JsonParams();
        if (diagnosis != null) {
            params.put("id", diagnosis.getId());
            params.put("code", diagnosis.getCode());
            params.put("description", diagnosis.getDescription());
        } else {
            params.put("id", "");
            params.put("code", "");
            params.put("description", "");
        }
        return params;
    }

    /**
     * Extra fields for hospitalization and day-hospital discharges, added on top of the base set.
     * These values are passed as the model holds them, without the empty-string defaulting used
     * for the text fields.
     */
    private JsonParams dischargeDetailsParams(Worker doctor, String centerId, Discharge discharge) {
        JsonParams params = baseDischargeParams(doctor, centerId, discharge);
        params.put("secondResponsibleId", discharge.getSecondResponsibleId());
        params.putBoolean("dischargePrescriptions", discharge.isDischargePrescriptions());
        params.putBoolean("farewellGuide", discharge.isFarewellGuide());
        params.putBoolean("cleanUncodedDiagnosis", discharge.isCleanUncodedDiagnosis());
        params.putBoolean("hideGivenDocumentation", discharge.isHideGivenDocumentation());
        params.put("immediateExitus", discharge.getImmediateExitus());
        params.put("mainExitus", discharge.getMainExitus());
        params.put("dischargeConditionId", discharge.getDischargeConditionId());
        params.put("reasonId", discharge.getReasonId());
        params.putBoolean("isObstetrics", discharge.isObstetrics());
        return params;
    }

    /**
     * Builds the fields for an emergency-room discharge. dischargeTreatment is fixed to "SI".
     * trafficAccident is sent only when the discharge is a traumatological emergency, so a
     * non-trauma discharge has no trafficAccident key.
     */
    private JsonParams traumaDischargeParams(Worker doctor, String centerId, Discharge discharge) {
        JsonParams params = baseDischargeParams(doctor, centerId, discharge);
        params.putBoolean("traumatologicalEmergency", discharge.isTraumatologicalEmergency());
        params.put("dischargeTreatment", "SI");
        if (discharge.isTraumatologicalEmergency()) {
            params.putBoolean("trafficAccident", discharge.isTrafficAccident());
        }

        params.put("startDate", StringUtils.isEmpty(discharge.getStartDate()) ? "" : discharge.getStartDate());
        params.put("admissionCause", StringUtils.isEmpty(discharge.getAdmissionCause()) ? "" : discharge.getAdmissionCause());
        params.put("admissionReason", StringUtils.isEmpty(discharge.getAdmissionReason()) ? "" : discharge.getAdmissionReason());
        params.put("arrivalMode", StringUtils.isEmpty(discharge.getArrivalMode()) ? "" : discharge.getArrivalMode());
        params.put("originCenter", StringUtils.isEmpty(discharge.getOriginCenter()) ? "" : discharge.getOriginCenter());
        params.put("emergencyProcedure", StringUtils.isEmpty(discharge.getEmergencyProcedure()) ? "" : discharge.getEmergencyProcedure());
        params.put("dischargeTreatmentObservations", !StringUtils.isEmpty(discharge.getDischargeTreatmentObservations()) ? discharge.getDischargeTreatmentObservations() : "");
        return params;
    }

    /**
     * Shared by both department variants; being public, it can also build the common part alone.
     */
    public JsonParams baseDischargeParams(Worker doctor, String centerId, Discharge discharge) {
        JsonParams params = new JsonParams();
        params.put("centerId", centerId);

        params.put("id", discharge.getId());
        params.put("processId", discharge.getProcessId());

        // Diagnosis info
        params.putObject("mainDiagnosis", diagnosisParams(discharge.getMainDiagnosis()));
        params.putObject("secondaryDiagnosis1", diagnosisParams(discharge.getSecondaryDiagnosis1()));
        params.putObject("secondaryDiagnosis2", diagnosisParams(discharge.getSecondaryDiagnosis2()));

        // The discharge date is the device clock at build time, formatted as ISO, not a date
        // stored on the Discharge.
        params.put("dischargeDate", CalendarUtils.formatIso(Calendar.getInstance().getTime()));
        // doctor is dereferenced here, so it must be non-null for every department.
        params.put("dischargeDoctorId", doctor.getId());
        params.put("dischargeSectionId", discharge.getDischargeSectionId());
        params.put("dischargeReasonId", discharge.getDischargeReasonId());
        params.put("uncodedDiagnosis", discharge.getUncodedDiagnosis());

        params.put("transferCenterId", StringUtils.isEmpty(discharge.getTransferCenterId()) ? "" : discharge.getTransferCenterId());
        params.put("transferCenter", StringUtils.isEmpty(discharge.getTransferCenter()) ? "" : discharge.getTransferCenter());
        params.put("transferReasonId", StringUtils.isEmpty(discharge.getTransferReasonId()) ? "" : discharge.getTransferReasonId());
        params.put("transferServiceId", StringUtils.isEmpty(discharge.getTransferServiceId()) ? "" : discharge.getTransferServiceId());
        params.put("transferSectionId", !StringUtils.isEmpty(discharge.getTransferSectionId()) ? discharge.getTransferSectionId() : "");
        return params;
    }

    public JsonParams buildDischargeRequest(String centerId, String department, Worker doctor, Discharge discharge) throws DataSourceException {
        JsonParams params = null;

        // The two checks are not exclusive: if a department matched both, the hospitalization
        // variant, assigned second, would be returned.
        if (Department.isEmergencyRoom(department)) {
            params = traumaDischargeParams(doctor, centerId, discharge);
        }
        if (Department.isHospitalization(department) || Department.isDayHospital(department)) {
            params = dischargeDetailsParams(doctor, centerId, discharge);
        }

        if (params != null) {
            return params;
        }

        // No variant matched, for example a department that is neither emergency, hospitalization
        // nor day hospital, so the request is refused with DATA_SET_ERROR.
        throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
    }
}
