/*
 * Produces one user-facing validation message for a Prescription, or an empty string when no check
 * fires. resolveMessage first stores the ResourceProvider in the resources field that every
 * message helper reads, then buildMessage runs its checks in a fixed order, each only while the
 * message is still empty, so the first check that fires wins. If none fires, primaryMessage
 * chooses among dispense, end-date and fallback checks, and a last check applies to one specific
 * parent category text.
 */
package app.util2;

import android.text.TextUtils;

import app.events.ResourceProvider;
import app.model3.DurationUnit;
import app.model3.Measurement;
import app.model3.Prescription;
import app.model3.StepInfo;
import app.model3.TreeNode;

import java.util.List;

public class ErrorMessageResolver {

    /**
     * Set only by resolveMessage; the package-private helpers read it, so calling them directly
     * first needs this field assigned.
     */
    ResourceProvider resources;

    private boolean isZeroAmount(final Prescription prescription) {
        return prescription.getPeriodCount() == 0;
    }

    private boolean isDailyInterval(Prescription prescription) {
        // Daily when the unit text is DAY, or HOUR with a period count divisible by 24: HOUR with
        // 48 is daily, HOUR with 12 is not, and HOUR with 0 also counts as daily.
        return prescription.getPeriodUnit().getText().equals(DurationUnit.DAY.toString())
                || (prescription.getPeriodUnit().getText().equals(DurationUnit.HOUR.toString())
                && (prescription.getPeriodCount() % 24 == 0));
    }

    private boolean hasSchedule(Prescription prescription) {
        return prescription.getStartDate() != null || prescription.getInterval() != 0;
    }

    private boolean startsAfterEnd(Prescription prescription) {
        // Needs both dates, and after is strict, so equal start and end dates pass.
        return prescription.getStartDate()!= null && prescription.getEndDate() != null && prescription.getStartDate().after(prescription.getEndDate());
    }

    private String emptyTextMessage(Prescription prescription) {
        String errorMessage = TextUtils.isEmpty(prescription.getFrequencyName()) ? resources.getString(R.string.error_frequency) : "";
        // The missing-frequency message applies only to active prescriptions with an empty
        // frequency name.
        return prescription.isActive() ? errorMessage : "";
    }

    private String maxDoseMessage(Prescription prescription) {
        // A sequence of 0 skips the check; with sequence 5 and quantity 3 the message is max_dose
        // filled in with 3.
        return (prescription.getSequence() !=  0 && prescription.getSequence() > prescription.getQuantity())?
                resources.getFormattedString(R.string.max_dose, prescription.getQuantity())   :
                "";
    }

    private String doseLimitMessage(Prescription prescription) {
        // Prescriptions observed as "Cronica" or with a zero count skip the limit check entirely.
        if (prescription.getObservations().equals("Cronica") || prescription.getCount() == 0) return "";
        // The count is taken as days when the repeat unit id is "Dias", otherwise as hours
        // converted with CalendarUtils.hoursToDays.
        int remainingDayCount = prescription.getRepeatUnit().getId().equals("Dias")
                ? prescription.getCount() : CalendarUtils.hoursToDays(prescription.getCount());
        if (prescription.getCode() == null) return "";
        // The limit is getFrequency for "Aguda" as-needed prescriptions and getTimesPerDay
        // otherwise; with "Dias", count 5 and 3 times per day, 5 > 3 yields time_per_day filled in
        // with 3.
        int maxDailyCount =
                (prescription.getObservations().equals("Aguda") && prescription.isAsNeeded())
                        ? prescription.getFrequency() : prescription.getTimesPerDay();
        return remainingDayCount > maxDailyCount
                ? resources.getFormattedString(R.string.time_per_day, maxDailyCount) : "";
    }

    private String scheduleMessage(Prescription prescription) {
        // A zero period count gives available_tomorrow; any other count goes to the daily-interval
        // check.
        return !isZeroAmount(prescription)
                ? intervalMessage(prescription)
                : resources.getString(R.string.available_tomorrow);
    }

    private String durationMessage(final Prescription prescription) {
        String errorMessage =
                !hasSchedule(prescription) ? resources.getString(R.string.error_no_schedule) : "";
        // A start-after-end error needs a start date, which already satisfies hasSchedule, so this
        // never overwrites the no-schedule message.
        if(startsAfterEnd(prescription)){
            errorMessage = resources.getString(R.string.error_date_start_after_end);
        }
        return errorMessage;
    }

    private String frequencyMessage(Prescription prescription) {
        boolean errorCond1 = !isCompleted(prescription);
        boolean errorCond2 = hasAnyEntries(prescription);
        // Empty only when the prescription is not single-use and has a period or hours; any other
        // combination yields frequency_dpc.
        return errorCond2 & errorCond1
                ? ""
                : resources.getString(R.string.frequency_dpc);
    }

    private String frequencyWarning(Prescription prescription) {
        boolean errorCond1 = !isCompleted(prescription);
        boolean errorCond2 = (isZeroAmount(prescription)) & errorCond1;
        boolean errorCond3 = hasAnyEntries(prescription);

        // Besides the conditions in frequencyMessage this also needs a zero period count, so a
        // prescription with period count 2 always gets frequency_dpc here.
        return errorCond3 & errorCond2
                ? ""
                : resources.getString(R.string.frequency_dpc);
    }

    private String intervalMessage(final Prescription prescription) {
        // Non-daily intervals get the generic unknow_error message.
        return isDailyInterval(prescription) ? frequencyMessage(prescription) : unknownMessage(prescription);
    }

    String statusMessage(Prescription prescription) {
        boolean messageCondition = true;
        // Applies only to prescriptions without a code that have hours; one measurement with
        // amount 0 yields diaper_quantity, and an empty hours list yields nothing.
        if (prescription.getHours() != null && prescription.getCode() == null) {
            for (Measurement item : (List<Measurement>) prescription.getHours()) {
                messageCondition = messageCondition & item.getAmount() != 0;
            }
        }
        return messageCondition ? "" : resources.getString(R.string.diaper_quantity);
    }

    String rangeMessage(Prescription prescription) {
        StepInfo range = prescription.getPeriod();
        if (range == null) return "";
        // A missing hours list, or one whose size differs from the period's values, is already a
        // range error before any value is compared.
        if (CollectionUtils.isEmptyList(prescription.getHours())
                || prescription.getHours().size() != prescription.getPeriod().getValues().size())
            return resources.getString(R.string.dose_range_dpw);

        boolean result = true;
        for (int i = 0; i < prescription.getHours().size(); i++) {
            // Position by position, each hour's count must equal the period value at the same
            // index: counts [1,2] against values [1,2] pass, [1,3] fails.
            result = result & ((Measurement) prescription.getHours().get(i)).getCount() == (Integer) prescription.getPeriod().getValues().get(i);
        }

        return !result ? resources.getString(R.string.dose_range_dpw) : "";
    }

    String unknownMessage(Prescription prescription) {
        return resources.getString(R.string.unknow_error);
    }

    String stateMessage(Prescription prescription) {
        // Checked in order: zero dose or no unit, then an empty note, then the dose rule (not
        // single-use, zero period count, period or types missing, and types or hours missing).
        // Because buildMessage runs this first, a prescription with dose and unit but an empty
        // note always ends with no_suspension_reason.
        return isUnset(prescription)
                ? resources.getString(R.string.diapers_mus_be_filled)
                : StringUtils.isEmpty(prescription.getNote())
                ? resources.getString(R.string.no_suspension_reason)
                : (!isCompleted(prescription) && (!hasDetailText(prescription) || !hasEntries(prescription))
                && isZeroAmount(prescription)
                && (!hasEntries(prescription) || !hasSecondaryEntries(prescription)))
                ? resources.getString(R.string.dose_must_be_filled)
                : "";
    }

    private boolean hasEntries(Prescription prescription) {
        return !CollectionUtils.isEmptyList(prescription.getTypes());
    }

    private boolean hasSecondaryEntries(Prescription prescription) {
        return !CollectionUtils.isEmptyList(prescription.getHours());
    }

    private boolean hasSingleEntry(Prescription prescription) {
        // Single means exactly one element, so an empty or absent list never counts.
        return hasEntries(prescription) && prescription.getTypes().size() == 1;
    }

    private boolean hasSingleSecondary(Prescription prescription) {
        return hasSecondaryEntries(prescription) && prescription.getHours().size() == 1;
    }

    boolean hasAnyEntries(Prescription prescription) {
        return hasDetailText(prescription) || hasSecondaryEntries(prescription);
    }

    private boolean hasDetailText(Prescription prescription) {
        // True whenever getPeriod is non-null, whatever the period holds.
        return prescription.getPeriod() != null;
    }

    private boolean isUnset(Prescription prescription) {
        // Dose must be exactly 0.0f to count as unset; any nonzero dose with a unit passes.
        return prescription.getDose() == 0.0f || prescription.getUnit() == null;
    }

    private boolean isUnscheduled(Prescription prescription) {
        // Unscheduled means a coded prescription with zero count and no end date.
        boolean incompleteCondition1 = prescription.getCount() == 0;
        boolean incompleteCondition2 = prescription.getEndDate() == null;
        return prescription.getCode() != null && incompleteCondition1 && incompleteCondition2;
    }

    boolean isCompleted(Prescription prescription) {
        return prescription.isOnlyOne();
    }

    public String resolveMessage(final TreeNode node, final ResourceProvider resources) {
        // The node must be a Prescription; the cast runs before anything else reads it.
        Prescription prescription = (Prescription) node;
        this.resources = resources;
        String errorMessage = buildMessage(prescription);
        if (errorMessage.isEmpty()) {
            errorMessage = primaryMessage(prescription);
        }

        // Last resort: a parent whose text equals this literal, ignoring case, together with an
        // empty frequency name yields error_first_letter; getParent must be non-null when this is
        // reached.
        if (errorMessage.isEmpty() && node != null && ((Prescription) node).getParent().getText().equalsIgnoreCase("Farmaco no incluido en la guia farmacologica") && StringUtils
                .isEmpty(((Prescription) node).getFrequencyName())) {
            errorMessage = resources.getString(R.string.error_first_letter);
        }

        return errorMessage;
    }

    String fallbackMessage(Prescription prescription) {
        // Prescriptions with types get the stricter frequency warning; those without go to the
        // period-count and interval checks.
        return hasEntries(prescription)
                ? frequencyWarning(prescription)
                : scheduleMessage(prescription);
    }

    String buildMessage(Prescription prescription) {
        // Order decides which message wins; the dose-limit, hours, unit and max-dose checks run
        // only for prescriptions with a code.
        String errorMessage = stateMessage(prescription);
        if (errorMessage.isEmpty() && prescription.getCode() != null) {
            errorMessage = doseLimitMessage(prescription);
        }
        if (errorMessage.isEmpty() && prescription.getCode() != null){
            errorMessage = emptyListMessage(prescription);
        }
        if (errorMessage.isEmpty()) {
            errorMessage = durationMessage(prescription);
        }
        if (errorMessage.isEmpty()) {
            errorMessage = statusMessage(prescription);
        }
        if (errorMessage.isEmpty()) {
            errorMessage = rangeMessage(prescription);
        }
        if (errorMessage.isEmpty()) {
            errorMessage = emptyTextMessage(prescription);
        }
        if (errorMessage.isEmpty() && prescription.getCode() != null) {
            errorMessage = unitMessage(prescription);
        }
        if (errorMessage.isEmpty() && prescription.getCode() != null) {
            errorMessage = maxDoseMessage(prescription);
        }

        return errorMessage;
    }

    private String emptyListMessage(Prescription prescription) {
        // Runs only when fixed hours are set; amounts [0,0], or no hours list at all, yield
        // empty_hours, while [0,1] passes.
        if (prescription.getFixedHours() == null) return "";
        int count = 0;
        if (prescription.getHours() != null)
        for (int i = 0; i < prescription.getHours().size(); i++) {
            if (((Measurement) prescription.getHours().get(i)).getAmount() != 0.0)
                count++;
        }
        return count == 0 ? resources.getString(R.string.empty_hours) : "";
    }

    private String unitMessage(Prescription prescription) {
        // When hour text is present it must be exactly four characters: "0830" passes, "08:30"
        // gives format_error.
        return !StringUtils.isEmpty(prescription.getHourText()) && prescription.getHourText().length() != 4
                ? resources.getString(R.string.format_error)
                : "";
    }

    private String primaryMessage(Prescription prescription) {
        // Single-use prescriptions are judged on their dispense data, unscheduled ones get
        // end_date_default, and the rest go to fallbackMessage.
        return isCompleted(prescription)
                ? dispenseMessage(prescription)
                : isUnscheduled(prescription)
                ? (resources.getString(R.string.end_date_default))
                : fallbackMessage(prescription);
    }

    private String dispenseMessage(Prescription prescription) {
        // Needs both types and hours, else no_hours; more than one of either gives
        // non_multiple_prescription_dose; with exactly one of each, single_prescription_dose
        // appears only when the period count is nonzero and a period is set.
        return  (hasEntries(prescription) && hasSecondaryEntries(prescription)
                ? (hasSingleEntry(prescription) && hasSingleSecondary(prescription)
                ? (!isZeroAmount(prescription) && hasDetailText(prescription)
                ? resources.getString(R.string.single_prescription_dose)
                : "")
                : resources.getString(R.string.non_multiple_prescription_dose))
                : resources.getString(R.string.no_hours));
    }

}
