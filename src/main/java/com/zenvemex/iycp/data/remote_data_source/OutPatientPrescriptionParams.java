/*
 * Extends the pharma prescription body with outpatient fields: the parent builds the full JSON
 * first, then this class adds its own keys and writes "type" again as the OUT_PATIENT schedule
 * type.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Prescription;
import app.model3.ScheduleType;
import app.model3.TreeNode;

public class OutPatientPrescriptionParams extends PharmaPrescriptionParams {

    private void addPrescriptionFields(Prescription prescription, JsonParams jsonParams) {
        jsonParams.putString("confidentialPIN", prescription.getHourText());
        jsonParams.putString("containerDuration", prescription.getSummary());
        jsonParams.putString("prescriptionType", prescription.getObservations());
        jsonParams.putString("prescriptionMode", prescription.getLabel());
        // The parent has already written "Pharma" under this key, so the order of these calls
        // decides which value ends up in the body.
        jsonParams.putString("type", ScheduleType.OUT_PATIENT.toString());
        // numberOfContainers is sent only for a positive sequence; zero or a negative value leaves
        // the key out.
        if (prescription.getSequence() > 0) {
            jsonParams.putInt("numberOfContainers", prescription.getSequence());
        }
    }

    @Override // com.zenvemex.iycp.data.remote_data_source.PharmaPrescriptionParams, com.zenvemex.iycp.data.remote_data_source.FavouriteParamsBuilder
    public JsonParams buildPrescriptionParams(String firstValue, String secondValue, TreeNode treeNode, boolean flag) {
        JsonParams buildPrescriptionParams = super.buildPrescriptionParams(firstValue, secondValue, treeNode, flag);
        // The cast assumes the TreeNode is a Prescription, the same assumption the parent makes.
        addPrescriptionFields((Prescription) treeNode, buildPrescriptionParams);
        return buildPrescriptionParams;
    }
}
