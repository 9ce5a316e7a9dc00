/*
 * Builds params pairing a patient id with the codes of the given treatment items.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.TreatmentItem;

import java.util.List;

public class PatientPrestationsParamsBuilder {
    /**
     * Collects each item's code, not its id, in list order into a string array, so an empty list
     * gives an empty array.
     */
    private JsonArrayWrapper buildPrestations(List<TreatmentItem> prestations) {
        JsonArrayWrapper prestationArray = new JsonArrayWrapper();
        for (TreatmentItem prestationItem : prestations) {
            prestationArray.addString(prestationItem.getCode());
        }
        return prestationArray;
    }

    public JsonParams buildPatientPrestationsParams(String userCode, List<TreatmentItem> patientPrestations) {
        JsonParams params = new JsonParams();
        params.putString("patientId", userCode);
        params.putArray("prestations", buildPrestations(patientPrestations));
        return params;
    }
}
