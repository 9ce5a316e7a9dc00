/*
 * Converts an infusion treatment between its model object and the flat JSON map used remotely, in
 * both directions. fromMap builds a MixtureTreatment from the diluent fields, the additives array
 * and the scheduling fields, while toMap writes the same keys back, and the two private additive
 * helpers handle the nested array for each direction. Optional keys are guarded with has or read
 * with optString, and toMap writes them only when the model value is non-null, so a round trip
 * keeps absent values absent.
 */
package app.prescription;

import app.model3.Choice;
import app.model3.DurationUnit;
import app.model3.MixtureTreatment;
import app.model3.SelectOption;
import app.model3.StepInfo;
import app.model3.TreeNode;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.data.remote_data_source.TmpPrescriptionMapper;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class InfusionRemoteMapper implements TmpPrescriptionMapper.Converter {

    /**
     * Builds one entry of the additives array; the dose keys appear only when the infusion's
     * components map holds a Dosage for this additive, so an additive with no dosing is written
     * with its identity and default-unit keys alone.
     */
    private JsonParams toAdditiveRemote(MixtureTreatment infusion, Choice additive) {
        JsonParams json = new JsonParams();
        Choice.Dosage dosing = (Choice.Dosage) infusion.getComponents().get(additive);

        json.putString("additive_id", additive.getId());
        json.putString("additive_name", additive.getName());
        json.putString("additive_default_dose_unit", additive.getNote());
        json.putString("additive_default_dose_unit_id", additive.getDescription());

        if(dosing != null) {
            json.putNumber("additive_dose", dosing.getAmount());
            json.putString("additive_dose_unit", dosing.getUnit());
            json.putString("additive_dose_unit_id", dosing.getFrequency());
        }
        return json;
    }

    /**
     * Iterates the key set of the components map, so additive order in the array follows that
     * map's iteration order; an empty map still writes an empty additives array.
     */
    private void addAdditives(MixtureTreatment infusion, JsonParams data) {
        JsonArrayWrapper result = new JsonArrayWrapper();
        for (Choice additive: (Set<Choice>) infusion.getComponents().keySet()) {
            result.addObject(toAdditiveRemote(infusion, additive));
        }
        data.putArray("additives", result);
    }

    /**
     * Rebuilds the components map from the additives array, replacing whatever the item held. The
     * array and each additive_dose are required, while the dose unit keys are optional. Keys go
     * into a TreeMap, so additives are ordered by Choice's natural ordering and two that compare
     * equal collapse into one entry, the later dosage winning.
     */
    private void parseAdditives(JsonParams json, MixtureTreatment item) throws DataSourceException {
        Map<Choice, Choice.Dosage> components = new TreeMap<>();
        JsonArrayWrapper result = json.getArray("additives");
        for (int j = 0; j < result.size(); j++) {
            JsonParams root = result.getObject(j);
            components.put(
                    new Choice(root.getString("additive_id"), root.getString("additive_name"), root.getString("additive_default_dose_unit_id"), root.getString("additive_default_dose_unit")),
                    new Choice.Dosage((float) root.getDouble("additive_dose"), root.optString("additive_dose_unit_id"), root.optString("additive_dose_unit")));
        }
        item.setComponents(components);
    }

    @Override
    public TreeNode fromMap(JsonParams json) throws DataSourceException {
        MixtureTreatment translation = new MixtureTreatment();
        translation.setUuid(json.getString("id"));
        translation.setPrimaryComponent(new Choice(json.getString("diluent_id"), json.getString("diluent_name"), json.getString("diluent_default_dose_unit_id"), json.getString("diluent_default_dose_unit")));
        // Doubles from the JSON are narrowed to float for the dosage amount.
        translation.setDosage(new Choice.Dosage((float) json.getDouble("diluent_dose"), json.getString("diluent_dose_unit_id"), json.getString("diluent_dose_unit")));
        parseAdditives(json, translation);
        // Dates travel as epoch milliseconds; each becomes a Calendar in the default time zone and
        // locale, and a missing key leaves the date unset.
        if(json.has("start_date")) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(json.getLong("start_date"));
            translation.setStartDate(cal);
        }

        if(json.has("end_date")) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(json.getLong("end_date"));
            translation.setEndDate(cal);
        }

        translation.setStartsWithin(json.getInt("start_within"));
        if(json.has("start_within_unit")) {
            // The unit text is normalised through DurationUnit.fromText and its toString serves as
            // both id and label; toMap writes back that id.
            translation.setStartsWithinUnit(new SelectOption(DurationUnit.fromText(json.getString("start_within_unit")).toString(), DurationUnit.fromText(json.getString("start_within_unit")).toString()));
        }
        translation.setDuration(json.getInt("duration"));
        if(json.has("duration_unit")) {
            translation.setDurationUnit(new SelectOption(DurationUnit.fromText(json.getString("duration_unit")).toString(), DurationUnit.fromText(json.getString("duration_unit")).toString()));
        }
        translation.setSingleDose(json.getBoolean("single_dose"));
        translation.setUnit(json.getString("via"));
        // Remote key names do not match model names: speed maps to max amount, time to min amount,
        // volume to amount and observation to route, and toMap uses the same pairing.
        translation.setMaxAmount(json.getFloat("speed"));
        translation.setMinAmount(json.getFloat("time"));
        translation.setAmount(json.getFloat("volume"));
        translation.setRoute(json.optString("observation"));
        translation.setSchedule(new StepInfo(json.getString("administration_pattern_id"), json.getString("administration_pattern_name")));
        return translation;
    }

    /**
     * Expects a MixtureTreatment; primary component, dosage and schedule must be non-null since
     * their getters are called unconditionally, whereas dates, units and route are optional.
     */
    @Override
    public JsonParams toMap(TreeNode treeNode) {
        MixtureTreatment translation = (MixtureTreatment) treeNode;
        JsonParams json = new JsonParams();
        json.putString("id", translation.getId());
        json.putString("diluent_id", translation.getPrimaryComponent().getId());
        json.putString("diluent_name", translation.getPrimaryComponent().getName());
        json.putString("diluent_default_dose_unit", translation.getPrimaryComponent().getNote());
        json.putString("diluent_default_dose_unit_id", translation.getPrimaryComponent().getDescription());
        json.putNumber("diluent_dose", translation.getDosage().getAmount());
        json.putString("diluent_dose_unit", translation.getDosage().getUnit());
        json.putString("diluent_dose_unit_id", translation.getDosage().getFrequency());
        addAdditives(translation, json);

        if (translation.getStartDate() != null) {
            json.putNumber("start_date", translation.getStartDate().getTimeInMillis());
        }
        if (translation.getEndDate() != null) {
            json.putNumber("end_date", translation.getEndDate().getTimeInMillis());
        }

        json.putNumber("start_within", translation.getStartsWithin());
        if (translation.getStartsWithinUnit() != null) {
            json.putString("start_within_unit", translation.getStartsWithinUnit().getId());
        }

        json.putNumber("duration", translation.getDuration());
        if (translation.getDurationUnit() != null) {
            json.putString("duration_unit", translation.getDurationUnit().getId());
        }

        json.putBoolean("single_dose", translation.isSingleDose());
        json.putString("via", translation.getUnit());
        json.putNumber("speed", translation.getMaxAmount());
        json.putNumber("time", translation.getMinAmount());
        json.putNumber("volume", translation.getAmount());
        if (translation.getRoute() != null) {
            json.putString("observation", translation.getRoute());
        }
        json.putString("administration_pattern_id", translation.getSchedule().getCode());
        json.putString("administration_pattern_name", translation.getSchedule().getLabel());
        return json;
    }
}
