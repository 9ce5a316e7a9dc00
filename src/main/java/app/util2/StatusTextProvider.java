/*
 * Checks a mixture treatment tree node and returns the text of its first problem, or an empty
 * string when it passes. getDescription stores the resource provider for the helper methods. It
 * then checks, in order: the primary component and dosage, the component list, the schedule and
 * expiry, the unit, and finally whether the amount fits the dosage and the min and max values.
 */
package app.util2;

import com.zenvemex.iycp.R;

import app.events.ResourceProvider;

import app.model3.MixtureTreatment;
import app.model3.TreeNode;

public class StatusTextProvider {
    ResourceProvider resources;

    /**
     * A treatment with neither a fixed schedule nor a nonzero repeat value gets
     * valid_fixed_and_relative_params. A fixed schedule after the end date gets expired, which
     * replaces any earlier text.
     */
    private String MixtureTreatment(MixtureTreatment treatment) {
        String statusText = hasDates(treatment) ? "" : resources.getString(R.string.valid_fixed_and_relative_params);
        statusText = isOverdue(treatment) ? resources.getString(R.string.expired) : statusText;
        return statusText;
    }

    private boolean hasDates(MixtureTreatment treatment) {
        return treatment.getFixedSchedule() != null || treatment.getTimeEvery() != 0;
    }

    private boolean isOverdue(MixtureTreatment treatment) {
        return treatment.getFixedSchedule() != null && treatment.getEndDate() != null && treatment.getFixedSchedule().after(treatment.getEndDate());
    }

    public String getDescription(TreeNode treeNode, ResourceProvider resources) {
        // The helper reads this field rather than a parameter, so it must be set before that call.
        this.resources = resources;
        // Any node that is not a MixtureTreatment throws ClassCastException here.
        MixtureTreatment treatment = (MixtureTreatment) treeNode;

        if (treatment.getPrimaryComponent() == null || treatment.getDosage() == null) {
            return resources.getString(R.string.invalid_quantity);
        }

        if (treatment.getComponents() == null || treatment.getComponents().isEmpty()) {
            return resources.getString(R.string.invalid_mixture_components);
        }

        String statusText = MixtureTreatment(treatment);

        if (!statusText.isEmpty()) {
            return statusText;
        }

        if (treatment.getUnit() == null || StringUtils.isEmpty(treatment.getUnit())) {
            return resources.getString(R.string.invalid_unit);
        }

        // All of these must hold for an empty result: a nonzero amount no larger than the dosage
        // code, nonzero min and max values, and amount / min within 0.01 of max. Example: amount
        // 6, min 2 and max 3 give 6 / 2 - 3 = 0, which passes.
        boolean extraResult = (treatment.getAmount() != 0)
                && !(treatment.getAmount() > treatment.getDosage().getCode())
                && treatment.getMaxAmount() != 0
                && treatment.getMinAmount() != 0
                && !(Math.abs(treatment.getAmount() / treatment.getMinAmount() - treatment.getMaxAmount()) >= 0.01);

        return extraResult ? "" : resources.getString(R.string.non_multiple_mixture_dose);
    }
}
