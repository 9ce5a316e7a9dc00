/*
 * Validates a dosage configuration and returns the string resource id for the first missing field,
 * or 0 when every field is present. The fields are checked in the order type, start, end, label,
 * so only one error is reported at a time.
 */
package app.util2;

import com.zenvemex.iycp.R;

import app.model3.DosageConfig;

public class ValidationErrorProvider {
    public int getValidationErrorId(DosageConfig config) {
        int error = 0;

        if (config.getType() == null) {
            error = R.string.selected_or_new_service;
        } else if (config.getStart() == null) {
            error = R.string.valid_mixture_dose_start;
        } else if (config.getEnd() == null) {
            error = R.string.valid_mixture_dose_end;
        } else if (StringUtils.isEmpty(config.getLabel())) {
            error = R.string.valid_mixture_dose_amount;
        }

        return error;
    }
}
