/*
 * Turns a Prescription into the JSON body for a pharma prescription request.
 * buildPrescriptionParams casts the TreeNode, lets FavouriteParamsBuilder fill its fields, then
 * calls the helpers in a fixed order for type, drug, frequency with schedules, weekdays, duration
 * and dates, route and observations. Several helpers write a key only when its source value is
 * set, so the body's keys vary with the prescription. DurationDateWriter is a static nested class
 * that accepts any ScheduledNode.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Measurement;
import app.model3.Prescription;
import app.model3.ScheduledNode;
import app.model3.TreeNode;
import app.model3.Weekday;
import app.util2.CalendarUtils;
import app.util2.CollectionUtils;
import app.util2.DateFormatPattern;
import app.util2.StringUtils;

import java.util.List;

public class PharmaPrescriptionParams extends FavouriteParamsBuilder {

    public static class DurationDateWriter {
        public void writeDurationAndDates(ScheduledNode scheduledNode, JsonParams jsonParams) {
            // Duration is written only when the count is non-zero and its type is set; a count
            // without a type is dropped.
            if (scheduledNode.getRepeatCount() != 0 && scheduledNode.getToType() != null) {
                jsonParams.putInt("duration", scheduledNode.getRepeatCount());
                jsonParams.putString("durationTime", scheduledNode.getToType().toString());
            }
            // The start offset follows the same rule, pairing the interval with the from-type
            // under "startTime".
            if (scheduledNode.getInterval() != 0 && scheduledNode.getFromType() != null) {
                jsonParams.putInt("start", scheduledNode.getInterval());
                jsonParams.putString("startTime", scheduledNode.getFromType().toString());
            }
            if (scheduledNode.getStartDate() != null) {
                // The start date goes under the key "starDate" as written here, formatted with the
                // zone-less ISO 8601 pattern with milliseconds; the end date below uses the same
                // pattern.
                jsonParams.putString("starDate", CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE_MILLISECONDS, scheduledNode.getStartDate().getTime()));
            }
            if (scheduledNode.getEndDate() != null) {
                jsonParams.putString("endingDate", CalendarUtils.format2(DateFormatPattern.ISO8601_NO_ZONE_DATE_MILLISECONDS, scheduledNode.getEndDate().getTime()));
            }
        }
    }

    private void addDrugInfo(Prescription prescription, JsonParams jsonParams) {
        // Drug id and description come from the prescription's parent node, so the prescription
        // needs a parent before this runs.
        jsonParams.putString("drugId", prescription.getParent().getId());
        jsonParams.putString("drugDescription", prescription.getParent().getName());
        jsonParams.putBoolean("byPatient", prescription.isConfirmed());
    }

    private void addWeekDays(Prescription prescription, JsonParams jsonParams) {
        // Weekday flags are sent only for a non-empty types list; then every Weekday constant gets
        // a key, its lowercased name, set true only if the list contains it.
        if (!CollectionUtils.isEmptyList(prescription.getTypes())) {
            for (Weekday weekday : Weekday.values()) {
                jsonParams.putBoolean(weekday.name().toLowerCase(), prescription.getTypes().contains(weekday));
            }
        }
    }

    private void addFrequency(Prescription prescription, JsonParams jsonParams) {
        if (prescription.getPeriod() != null) {
            jsonParams.putString("frequencyId", prescription.getPeriod().getId());
        }
        jsonParams.putBoolean("ifNeeded", prescription.isActive());
        jsonParams.putBoolean("singleDose", prescription.isOnlyOne());
        // Both "every" and "everyTime" go in only when the count is non-zero and the unit is set.
        if (!(prescription.getPeriodCount() == 0 || prescription.getPeriodUnit() == null)) {
            jsonParams.putInt("every", prescription.getPeriodCount());
            jsonParams.putString("everyTime", prescription.getPeriodUnit().toString());
        }
        // Schedules are added when there is no period or it is not fixed, so a fixed period sends
        // its frequencyId without schedules.
        if (prescription.getPeriod() == null || !prescription.getPeriod().isFixed()) {
            addSchedules(prescription, jsonParams);
        }
    }

    private void addObservations(Prescription prescription, JsonParams jsonParams) {
        // Both "observation" and "annotations" are always written, falling back to an empty string
        // when the source text is empty.
        if (!StringUtils.isEmpty(prescription.getFrequencyName())) {
            jsonParams.putString("observation", prescription.getFrequencyName());
        } else {
            jsonParams.putString("observation", "");
        }
        if (!StringUtils.isEmpty(prescription.getHint())) {
            jsonParams.putString("annotations", prescription.getHint());
        } else {
            jsonParams.putString("annotations", "");
        }
    }

    private void addSchedules(Prescription prescription, JsonParams jsonParams) {
        // An empty hour list leaves the "schedules" key out altogether rather than sending an
        // empty array.
        if (!CollectionUtils.isEmptyList(prescription.getHours())) {
            JsonArrayWrapper jsonArrayWrapper = new JsonArrayWrapper();
            for (Measurement measurement : (List<Measurement>) prescription.getHours()) {
                JsonParams scheduleParams = new JsonParams();
                scheduleParams.putInt("hour", measurement.getCount());
                scheduleParams.putInt("quantity", measurement.getAmount());
                // hourType and isMeal are added only when the prescription has a code and is not a
                // single dose; isMeal also needs a non-null flag.
                if (!(prescription.getCode() == null || prescription.isOnlyOne())) {
                    scheduleParams.putString("hourType", measurement.getUnit());
                    if (measurement.getFlag() != null) {
                        scheduleParams.putBoolean("isMeal", measurement.getFlag());
                    }
                }
                jsonArrayWrapper.addObject(scheduleParams);
            }
            jsonParams.putArray("schedules", jsonArrayWrapper);
        }
    }

    private void addDates(Prescription prescription, JsonParams jsonParams) {
        new DurationDateWriter().writeDurationAndDates(prescription, jsonParams);
    }

    @Override
    public JsonParams buildPrescriptionParams(String firstValue, String secondValue, TreeNode treeNode, boolean flag) {
        // Any TreeNode other than a Prescription throws ClassCastException here.
        Prescription prescription = (Prescription) treeNode;
        JsonParams jsonParams = new JsonParams();
        fillFavouriteParams(jsonParams, firstValue, secondValue, prescription, flag);
        addType(jsonParams);
        addDrugInfo(prescription, jsonParams);
        addFrequency(prescription, jsonParams);
        addWeekDays(prescription, jsonParams);
        addDates(prescription, jsonParams);
        addRoute(prescription, jsonParams);
        addObservations(prescription, jsonParams);
        return jsonParams;
    }

    /**
     * Package-private like addType, so subclasses in this package can override it; via and dose
     * are always sent, unit id and name only when a unit is set.
     */
    void addRoute(Prescription prescription, JsonParams jsonParams) {
        jsonParams.putString("via", prescription.getNote());
        jsonParams.putInt("dose", prescription.getDose());
        if (prescription.getUnit() != null) {
            jsonParams.putString("defaultUnitId", prescription.getUnit().getId());
            jsonParams.putString("unit", prescription.getUnit().getName());
        }
    }

    void addType(JsonParams jsonParams) {
        jsonParams.putString("type", "Pharma");
    }
}
