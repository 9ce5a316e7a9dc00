/*
 * Turns a mixture treatment into the JSON body of a prescription request. The body holds top-level
 * schedule, dose and duration fields, then a "mix" array of component entries, with
 * DurationDateWriter filling the duration and date fields.
 */
package com.zenvemex.iycp.data.remote_data_source;

import java.util.Set;
import app.model3.Choice;
import app.model3.MixtureTreatment;
import app.model3.TreeNode;
import com.zenvemex.iycp.data.remote_data_source.PharmaPrescriptionParams.DurationDateWriter;

public class MixRequestMapper implements PrescriptionParamsBuilder {
    @Override
    public JsonParams buildPrescriptionParams(String userName, String episodeId, TreeNode treeNode, boolean toUpdate) {
        // The cast fails for any TreeNode that is not a MixtureTreatment, so this builder must be
        // chosen only for mixtures.
        MixtureTreatment medication = (MixtureTreatment) treeNode;
        JsonParams params = new JsonParams();
        params.putString("episodeId", episodeId);
        params.putString("userName", userName);
        params.putString("frequencyId", medication.getSchedule().getId());
        // Values come from differently named getters: the minimum amount goes out as
        // "mixDuration", the unit as "via", and, further down, the route as "observation".
        params.putNumber("mixDuration", medication.getMinAmount());
        params.putString("via", medication.getUnit());
        new DurationDateWriter().writeDurationAndDates(medication, params);
        params.putString("type", "Mix");
        params.putNumber("dose", medication.getAmount());
        params.putBoolean("singleDose", medication.isSingleDose());
        params.putString("observation", medication.getRoute());
        // The id is sent only for updates, so a new prescription carries none.
        if (toUpdate) {
            params.putString("id", medication.getId());
        }
        // The dissolution drug goes first, followed by every other component of the mix.
        JsonArrayWrapper mix = new JsonArrayWrapper();
        JsonParams drug = new JsonParams();
        // Only the dissolution entry carries a name. Its quantity, unit and unitId come from the
        // treatment's own dosage, with the dosage frequency sent as "unitId".
        drug.putString("name", medication.getPrimaryComponent().getName());
        drug.putString("specialityId", medication.getPrimaryComponent().getId());
        drug.putNumber("quantity", medication.getDosage().getAmount());
        drug.putString("unit", medication.getDosage().getUnit());
        drug.putString("unitId", medication.getDosage().getFrequency());
        drug.putBoolean("isDissolution", true);
        mix.addObject(drug);
        // The other components follow in the iteration order of the component map's key set.
        for (Choice choice : (Set<Choice>) medication.getComponents().keySet()) {
            JsonParams mixDrug = new JsonParams();
            mixDrug.putString("specialityId", choice.getId());
            Choice.Dosage dosage = (Choice.Dosage) medication.getComponents().get(choice);
            // A component with no dosage is still sent, carrying only its id and the dissolution
            // flag.
            if (dosage != null) {
                mixDrug.putNumber("quantity", dosage.getAmount());
                mixDrug.putString("unit", dosage.getUnit());
                mixDrug.putString("unitId", dosage.getFrequency());
            }
            mixDrug.putBoolean("isDissolution", false);
            mix.addObject(mixDrug);
        }
        params.putArray("mix", mix);
        return params;
    }
}
