/*
 * Builds JSON request parameters from stored patient data. The id is added only when the patient
 * code is non-null, while name, both surnames and document number are always put. Arguments map to
 * differently named keys: userName becomes episodeId, type becomes patientId and entryType becomes
 * processId.
 */
package app.prescription;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;

import app.model3.PatientName;

public class PatientRequestBuilder {

  public JsonParams buildRequest(String type, String userName, String entryType, PatientName storedPatientData) {
    JsonParams requestParams = new JsonParams();

    String patientCode = storedPatientData.getCode();
    if (patientCode != null) {
      requestParams.put("id", patientCode);
    }

    requestParams.put("name", storedPatientData.getFirstName());
    requestParams.put("surname1", storedPatientData.getPaternalSurname());
    requestParams.put("surname2", storedPatientData.getMaternalSurname());
    requestParams.put("identityDocument", storedPatientData.getDocumentNumber());

    requestParams.put("episodeId", userName);
    requestParams.put("patientId", type);
    requestParams.put("processId", entryType);

    return requestParams;
  }
}
