/*
 * Validates a non-drug prescription and returns the string resource id of its first problem, or 0
 * when it has none. getMessageId checks the start date first and checks the schedule settings only
 * when the date passes.
 */
package app.util2;

import com.zenvemex.iycp.R;

import app.model3.NonDrugItem;

public class CalculateFormulaParamsBuilder {

    private int getDateErrorId(NonDrugItem prescription){
        return prescription.getStartDate() == null ? R.string.valid_date_start : 0;
    }

    private int getScheduleErrorId(NonDrugItem prescription){

        boolean hasTimeEvery = prescription.getTimeEvery() != 0;

        boolean hasIntervalHours = prescription.getIntervalHours() != null;

        // The interval settings count as present only when the repeat value is nonzero and
        // interval hours are also set. Either one alone counts as absent.
        boolean hasMutualValues = hasTimeEvery && hasIntervalHours;

        boolean hasFixedSchedule = prescription.getFixedSchedule() != null;

        // Exactly one of the fixed schedule and the interval settings must be given
        boolean isMutuallyExclusive = hasFixedSchedule ^ hasMutualValues;

        // Example: a fixed schedule plus timeEvery 4 and set interval hours gives true ^ true =
        // false, so the error id is returned.
        return !isMutuallyExclusive ? R.string.valid_fixed_and_relative_params : 0;
    }

    public int getMessageId(NonDrugItem prescription){
        int dateErrorId = getDateErrorId(prescription);
        return dateErrorId == 0 ? getScheduleErrorId(prescription) : dateErrorId;
    }
}
