/*
 * Returns a string resource id naming what is wrong with a prescription, or 0 when nothing is. A
 * missing detail is reported first, then an invalid combination of date and position.
 */
package app.util2;

import app.model3.EmptyPrescription;

import com.zenvemex.iycp.R;
import java.util.Calendar;

public class TitleResolver {
    private int resolveTitleRes(EmptyPrescription prescription) {
        // A non-null detail gives 0, which lets resolveTitle go on to the status check.
        return prescription.getDetail() != null ? 0 : R.string.title_resolver_detail;
    }

    // Valid only when exactly one of a date or a position with identifier is set
    private int resolveStatusRes(EmptyPrescription prescription) {
        Calendar date = prescription.getDate();
        boolean hasDate = date != null;
        boolean positionValid = prescription.getPosition() != 0 && prescription.getIdentifier() != null;
        // For example, a date together with position 3 and an identifier makes both flags true, so
        // valid is false.
        boolean valid = positionValid != hasDate;

        return !valid ? R.string.title_resolver : 0;
    }

    public int resolveTitle(EmptyPrescription prescription) {
        int res = this.resolveTitleRes(prescription);
        // A result of 0 means no problem was found, and only then does the second check run.
        if (res == 0) {
            res = this.resolveStatusRes(prescription);
        }

        return res;
    }
}
