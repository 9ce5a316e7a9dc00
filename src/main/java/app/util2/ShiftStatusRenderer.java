/*
 * Supplies the status texts for a prescription's hourly measurements by overriding three message
 * hooks of ErrorMessageResolver. An empty string means there is no message.
 */
package app.util2;

import com.zenvemex.iycp.R;

import java.util.List;

import app.model3.Measurement;
import app.model3.Prescription;

public class ShiftStatusRenderer extends ErrorMessageResolver {
    @Override
    String statusMessage(Prescription prescription) {
        // A null hours list leaves both flags true, which gives an empty message.
        boolean hasMeasurements = true;
        boolean allZero = true;

        if (prescription.getHours() != null) {
            for (Measurement measurement : (List<Measurement>) prescription.getHours()) {
                hasMeasurements &= measurement.getAmount() != 0;
                allZero &= measurement.getAmount() == 1;
            }
        }

        // Any amount of 0 gives valid_boolean_params. Otherwise, amounts that are all 1 give an
        // empty string, and any other amount gives missed. Example: amounts 1 and 2 give missed.
        return hasMeasurements ? (allZero ? "" : resources.getString(R.string.missed)) : resources.getString(R.string.valid_boolean_params);
    }

    @Override
    String unknownMessage(Prescription prescription) {
        // The non-short-circuit & evaluates both checks. The text is empty only when isCompleted
        // and hasAnyEntries both return false.
        return (!isCompleted(prescription) & !hasAnyEntries(prescription)) ? "" : resources.getString(R.string.unknown_status);
    }

    @Override
    String stateMessage(Prescription prescription) {
        return "";
    }
}
