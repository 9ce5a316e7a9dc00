/*
 * Maps a discharge JSON object from the server back into an EpisodeDetails, field by field. It
 * uses largely the key names DischargeRequestBuilder sends, plus processDescription. The three
 * diagnoses are nested objects decoded through mapDiagnosis. The other values are copied as
 * strings with optString, except id, read with getString, and the flags, read with getBoolean.
 * Because one mapper serves every department, it reads both the emergency fields, such as
 * trafficAccident, and the hospitalization ones, such as dischargePrescriptions, into the same
 * object.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.CodedItem;
import app.model3.EpisodeDetails;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class DischargeResponseMapper extends ResponseMapper {

    /**
     * key selects which nested diagnosis object to read. Its three parts are read with optString,
     * like the optional top-level fields, and copied into a new CodedItem.
     */
    private CodedItem mapDiagnosis(String key, JsonParams response) throws DataSourceException {
        JsonParams diagnosisParams = response.getObject(key);
        CodedItem out = new CodedItem();
        out.setId(diagnosisParams.optString("id"));
        out.setCode(diagnosisParams.optString("code"));
        out.setDescription(diagnosisParams.optString("description"));
        return out;
    }

    @Override
    public EpisodeDetails mapResponse(JsonParams response) throws DataSourceException {
        EpisodeDetails out = new EpisodeDetails();

        // id is the only top-level string read with getString rather than optString.
        out.setId(response.getString("id"));
        out.setProcessId(response.optString("processId"));
        out.setProcessDescription(response.optString("processDescription"));
        out.setUncodedDiagnosis(response.optString("uncodedDiagnosis"));
        out.setMainDiagnosis(mapDiagnosis("mainDiagnosis", response));
        out.setSecondaryDiagnosis1(mapDiagnosis("secondaryDiagnosis1", response));
        out.setSecondaryDiagnosis2(mapDiagnosis("secondaryDiagnosis2", response));
        out.setStartDate(response.optString("startDate"));
        out.setAdmissionCause(response.optString("admissionCause"));
        out.setAdmissionReason(response.optString("admissionReason"));
        out.setArrivalMode(response.optString("arrivalMode"));
        out.setOriginCenter(response.optString("originCenter"));
        out.setEmergencyProcedure(response.optString("emergencyProcedure"));
        out.setDischargeDate(response.optString("dischargeDate"));
        out.setDischargeDoctorId(response.optString("dischargeDoctorId"));
        out.setDischargeSectionId(response.optString("dischargeSectionId"));
        out.setDischargeReasonId(response.optString("dischargeReasonId"));
        out.setTransferReasonId(response.optString("transferReasonId"));
        out.setTransferCenterId(response.optString("transferCenterId"));
        out.setTransferCenter(response.optString("transferCenter"));
        out.setTransferServiceId(response.optString("transferServiceId"));
        out.setTransferSectionId(response.optString("transferSectionId"));
        out.setDischargeTreatment(response.optString("dischargeTreatment"));
        out.setDischargeTreatmentObservations(response.optString("dischargeTreatmentObservations"));
        out.setSecondResponsibleId(response.optString("secondResponsibleId"));
        // From here the flags are read with getBoolean, in contrast to the string fields above.
        out.setDischargePrescriptions(response.getBoolean("dischargePrescriptions"));
        out.setFarewellGuide(response.getBoolean("farewellGuide"));
        out.setCleanUncodedDiagnosis(response.getBoolean("cleanUncodedDiagnosis"));
        out.setHideGivenDocumentation(response.getBoolean("hideGivenDocumentation"));
        out.setImmediateExitus(response.optString("immediateExitus"));
        out.setMainExitus(response.optString("mainExitus"));
        out.setDischargeConditionId(response.optString("dischargeConditionId"));
        out.setReasonId(response.optString("reasonId"));
        out.setObstetrics(response.getBoolean("isObstetrics"));
        out.setTraumatologicalEmergency(response.getBoolean("traumatologicalEmergency"));
        out.setTrafficAccident(response.getBoolean("trafficAccident"));

        return out;
    }

}
