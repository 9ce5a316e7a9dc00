package app.dialog2;

import android.widget.RadioButton;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps the radio button whose id equals the id of RadioOptionDialog's current selection. It
 * matches nothing while the selection is null.
 */
public final class CheckedRadioPredicate implements Predicate {
    public final RadioOptionDialog dialog;

    public CheckedRadioPredicate(RadioOptionDialog radioOptionDialog) {
        this.dialog = radioOptionDialog;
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
        return RadioOptionDialog.isChecked(this.dialog, (RadioButton) obj);
    }
}
