/*
 * Predicate over RadioButton that is true when the button's id equals the id of the given
 * RadioItemDialog's current selection; that dialog's restoreSelection uses it to find the button
 * to check.
 */
package app.dialog2;

import android.widget.RadioButton;


import java.util.function.Predicate;

public final class CheckedRadioMatcher implements Predicate {
    public final RadioItemDialog dialog;

    public CheckedRadioMatcher(RadioItemDialog radioItemDialog) {
        this.dialog = radioItemDialog;
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return RadioItemDialog.isChecked(this.dialog, (RadioButton) obj);
    }
}
