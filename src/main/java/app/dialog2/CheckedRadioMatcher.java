package app.dialog2;

import android.widget.RadioButton;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps the radio button whose id equals the id of RadioItemDialog's current selection. It matches
 * nothing while the selection is null.
 */
public final class CheckedRadioMatcher implements Predicate {
    public final RadioItemDialog dialog;

    public CheckedRadioMatcher(RadioItemDialog radioItemDialog) {
        this.dialog = radioItemDialog;
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return RadioItemDialog.isChecked(this.dialog, (RadioButton) obj);
    }
}
