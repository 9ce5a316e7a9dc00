/*
 * Converts a Prescription to and from the JsonParams form used by the remote API. toMap writes the
 * basic info through PrescriptionBasicInfoMapper, then the fields of the prescription. fromMap
 * reverses that, using the private helpers for the hour pattern, the dose schedules and the
 * weekdays. The two directions use the same key names, some of which differ from the getter names,
 * so a key renamed on one side must also be renamed on the other.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Diet;
import app.model3.Measurement;
import app.model3.Prescription;
import app.model3.SelectOption;
import app.model3.StepInfo;
import app.model3.TreeNode;
import app.model3.Weekday;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PrescriptionJsonMapper implements TmpPrescriptionMapper.Converter {

    private final PrescriptionBasicInfoMapper basicInfoMapper;

    public PrescriptionJsonMapper() {
        this.basicInfoMapper = new PrescriptionBasicInfoMapper();
    }

    /**
     * Weekdays go out as enum ordinals; for example, the first and third constants become [0, 2].
     * Reordering Weekday would change what stored data means.
     */
    private JsonArrayWrapper daysOfWeekToJson(List<Weekday> daysOfWeek) {
        JsonArrayWrapper arrayWrapper = new JsonArrayWrapper();
        for (Weekday weekday : daysOfWeek)
            arrayWrapper.addNumber(weekday.ordinal());
        return arrayWrapper;
    }

    /**
     * The values are cast to a list of Integer without a check, and a non-Integer element fails
     * only when the loop reads it.
     */
    private JsonParams patternToJson(StepInfo pattern) {
        JsonParams obj = new JsonParams();
        obj.putString("pattern_id", pattern.getCode());
        obj.putString("pattern_description", pattern.getLabel());
        JsonArrayWrapper arrayWrapper = new JsonArrayWrapper();
        for (Integer time : (List<Integer>) pattern.getValues())
            arrayWrapper.addNumber(time);
        obj.putArray("pattern_hours", arrayWrapper);
        return obj;
    }

    /**
     * Hour and dose are always written, while isMeal and hourType are left out when null. The dose
     * key "schedual_dosis" must stay spelled exactly as schedulesFromJson reads it.
     */
    private JsonArrayWrapper schedulesToJson(List<Measurement> schedules) {
        JsonArrayWrapper arrayWrapper = new JsonArrayWrapper();
        for (Measurement schedule : schedules) {
            JsonParams obj = new JsonParams();
            obj.putNumber("schedule_hour", schedule.getCount());
            obj.putNumber("schedual_dosis", schedule.getAmount());
            if (schedule.getFlag() != null)
                obj.putBoolean("isMeal", schedule.getFlag());
            if (schedule.getUnit() != null)
                obj.putString("hourType", schedule.getUnit());
            arrayWrapper.addObject(obj);
        }
        return arrayWrapper;
    }

    private List<Weekday> daysOfWeekFromJson(JsonArrayWrapper jsonArray) throws DataSourceException {
        List<Weekday> days = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            int dayOrdinal = jsonArray.getInt(i);
            // The ordinal indexes Weekday.values() directly, so a number outside the enum's range
            // throws ArrayIndexOutOfBoundsException instead of DataSourceException.
            days.add(Weekday.values()[dayOrdinal]);
        }
        return days;
    }

    private StepInfo patternFromJson(JsonParams jsonObject) throws DataSourceException {
        StepInfo pattern = new StepInfo();
        pattern.setCode(jsonObject.getString("pattern_id"));
        pattern.setLabel(jsonObject.getString("pattern_description"));
        JsonArrayWrapper jsonArray = jsonObject.getArray("pattern_hours");
        List<Integer> timeslots = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            int value = jsonArray.getInt(i);
            timeslots.add(value);
        }
        pattern.setValues(timeslots);
        return pattern;
    }

    private List<Measurement> schedulesFromJson(JsonArrayWrapper jsonArray) throws DataSourceException {
        List<Measurement> schedules = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonParams jsonObject = jsonArray.getObject(i);
            Measurement schedule = new Measurement();
            schedule.setCount(jsonObject.getInt("schedule_hour"));
            // The dose is read as a double and narrowed to float, matching the float amount
            // setter.
            schedule.setAmount((float) jsonObject.getDouble("schedual_dosis"));
            // isMeal is set only when the key exists, which keeps the flag unset where toMap left
            // it out. hourType goes through getOptionalString instead.
            if (jsonObject.hasKey("isMeal"))
                schedule.setFlag(jsonObject.getBoolean("isMeal"));
            schedule.setUnit(jsonObject.getOptionalString("hourType"));
            schedules.add(schedule);
        }
        return schedules;
    }

    @Override
    public JsonParams toMap(TreeNode node) {
        // Any node that is not a Prescription fails this cast.
        Prescription prescription = (Prescription) node;
        JsonParams obj = new JsonParams();
        // The parent holds the basic info, which is nested as its own object so fromMap can
        // rebuild the parent first.
        obj.putObject("prescriptionBasicInfo", basicInfoMapper.toMap(prescription.getParent()));
        obj.putString("prescriptionIds", prescription.getId());
        obj.putBoolean("single_dose", prescription.isOnlyOne());
        obj.putBoolean("ifNeeded", prescription.isActive());
        obj.putBoolean("broughtByPatient", prescription.isConfirmed());
        if (prescription.getPeriod() != null)
            obj.putObject("pattern", patternToJson(prescription.getPeriod()));
        if (prescription.getHours() != null)
            obj.putArray("schedules", schedulesToJson(prescription.getHours()));
        if (prescription.getTypes() != null)
            obj.putArray("days_of_week", daysOfWeekToJson(prescription.getTypes()));
        if (prescription.getStartDate() != null)
            obj.putNumber("start_date", prescription.getStartDate().getTimeInMillis());
        if (prescription.getEndDate() != null)
            obj.putNumber("end_date", prescription.getEndDate().getTimeInMillis());
        // startsWithin, treatmentDuration, doseAmount, frequencyAmount and containerAmountMax are
        // always written, even when zero. fromMap reads the first four of these without a presence
        // check.
        obj.putNumber("startsWithin", prescription.getStartsWithin());
        if (prescription.getStartsWithinUnit() != null)
            obj.putString("startsWithinUnit", prescription.getStartsWithinUnit().getId());
        obj.putNumber("treatmentDuration", prescription.getTreatmentDuration());
        if (prescription.getTreatmentDurationUnit() != null)
            obj.putString("treatmentDurationUnit", prescription.getTreatmentDurationUnit().getId());
        obj.putNumber("doseAmount", prescription.getDoseAmount());
        if (prescription.getUnit() != null) {
            // The unit is sent both as an id and as a label because fromMap rebuilds the
            // SelectOption from both keys.
            obj.putString("defaultUnitId", prescription.getUnit().getId());
            obj.putString("doseUnit", prescription.getUnit().getLabel());
        }
        if (prescription.getNote() != null)
            obj.putString("via", prescription.getNote());
        obj.putNumber("frequencyAmount", prescription.getPeriodCount());
        if (prescription.getPeriodUnit() != null)
            obj.putString("frequencyUnit", prescription.getPeriodUnit().getId());
        // Getter and key names differ on purpose here: the frequency name goes to "observations"
        // and the observations go to "prescriptionType". fromMap reverses the same pairs.
        if (prescription.getFrequencyName() != null)
            obj.putString("observations", prescription.getFrequencyName());
        if (prescription.getHint() != null)
            obj.putString("annotations", prescription.getHint());
        if (prescription.getHourText() != null)
            obj.putString("confidentialPIN", prescription.getHourText());
        // Null, empty or "0" all count as no container duration, and the key is left out.
        if (prescription.getSummary() != null && !prescription.getSummary().isEmpty() && !prescription.getSummary().equals("0"))
            obj.putString("containerDuration", prescription.getSummary());
        // Zero counts as unset for the container amount and for both recipe durations, so those
        // keys appear only for non-zero values.
        if (prescription.getSequence() != 0)
            obj.putNumber("containerAmount", prescription.getSequence());
        if (prescription.getObservations() != null)
            obj.putString("prescriptionType", prescription.getObservations());
        if (prescription.getLabel() != null)
            obj.putString("prescriptionMode", prescription.getLabel());
        if (prescription.getCode() != null)
            obj.putString("type", prescription.getCode());
        obj.putNumber("containerAmountMax", prescription.getQuantity());
        if (prescription.getFrequency() != 0)
            obj.putNumber("longRecipeDuration", prescription.getFrequency());
        if (prescription.getTimesPerDay() != 0)
            obj.putNumber("shortRecipeDuration", prescription.getTimesPerDay());
        return obj;
    }

    @Override
    public Prescription fromMap(JsonParams jsonObject) throws DataSourceException {
        // The parent must be rebuilt first, since the Prescription constructor takes it together
        // with the id.
        Diet parent = this.basicInfoMapper.fromMap(jsonObject.getObject("prescriptionBasicInfo"));
        Prescription prescription = new Prescription(parent, jsonObject.getString("prescriptionIds"));
        // The three flags are read without a hasKey check, because toMap always writes them.
        prescription.setOnlyOne(jsonObject.getBoolean("single_dose"));
        prescription.setActive(jsonObject.getBoolean("ifNeeded"));
        prescription.setConfirmed(jsonObject.getBoolean("broughtByPatient"));
        if (jsonObject.hasKey("pattern"))
            prescription.setPeriod(patternFromJson(jsonObject.getObject("pattern")));
        if (jsonObject.hasKey("schedules"))
            prescription.setHours(schedulesFromJson(jsonObject.getArray("schedules")));
        if (jsonObject.hasKey("days_of_week"))
            prescription.setTypes(daysOfWeekFromJson(jsonObject.getArray("days_of_week")));
        if (jsonObject.hasKey("start_date")) {
            // Dates are stored as epoch milliseconds; each is restored into a Calendar taken from
            // Calendar.getInstance, using the default time zone.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(jsonObject.getLong("start_date"));
            prescription.setStartDate(c);
        }
        if (jsonObject.hasKey("end_date")) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(jsonObject.getLong("end_date"));
            prescription.setEndDate(c);
        }
        prescription.setStartsWithin(jsonObject.getInt("startsWithin"));
        if (jsonObject.hasKey("startsWithinUnit"))
            prescription.setStartsWithinUnit(new SelectOption(jsonObject.getString("startsWithinUnit"), jsonObject.getString("startsWithinUnit")));
        prescription.setTreatmentDuration(jsonObject.getInt("treatmentDuration"));
        if (jsonObject.hasKey("treatmentDurationUnit"))
            prescription.setTreatmentDurationUnit(new SelectOption(jsonObject.getString("treatmentDurationUnit"), jsonObject.getString("treatmentDurationUnit")));
        prescription.setAmount(jsonObject.getFloat("doseAmount"));
        if (jsonObject.hasKey("doseUnit"))
            prescription.setUnit(new SelectOption(jsonObject.getString("defaultUnitId"), jsonObject.getString("doseUnit")));
        if (jsonObject.hasKey("via"))
            prescription.setNote(jsonObject.getString("via"));
        prescription.setPeriodCount(jsonObject.getInt("frequencyAmount"));
        if (jsonObject.hasKey("frequencyUnit"))
            prescription.setPeriodUnit(new SelectOption(jsonObject.getString("frequencyUnit"), jsonObject.getString("frequencyUnit")));
        if (jsonObject.hasKey("annotations"))
            prescription.setHint(jsonObject.getString("annotations"));
        if (jsonObject.hasKey("observations"))
            prescription.setFrequencyName(jsonObject.getString("observations"));
        if (jsonObject.hasKey("confidentialPIN"))
            prescription.setHourText(jsonObject.getString("confidentialPIN"));
        // Keys left out by toMap for zero values are skipped here, so those fields keep whatever
        // value the Prescription constructor gave them.
        if (jsonObject.hasKey("containerAmount"))
            prescription.setSequence(jsonObject.getInt("containerAmount"));
        if (jsonObject.hasKey("containerDuration"))
            prescription.setSummary(jsonObject.getString("containerDuration"));
        if (jsonObject.hasKey("prescriptionType"))
            prescription.setObservations(jsonObject.getString("prescriptionType"));
        if (jsonObject.hasKey("prescriptionMode"))
            prescription.setLabel(jsonObject.getString("prescriptionMode"));
        if (jsonObject.hasKey("type"))
            prescription.setCode(jsonObject.getString("type"));
        if (jsonObject.hasKey("containerAmountMax"))
            prescription.setQuantity(jsonObject.getInt("containerAmountMax"));
        if (jsonObject.hasKey("longRecipeDuration"))
            prescription.setFrequency(jsonObject.getInt("longRecipeDuration"));
        if (jsonObject.hasKey("shortRecipeDuration"))
            prescription.setTimesPerDay(jsonObject.getInt("shortRecipeDuration"));
        return prescription;
    }
}
