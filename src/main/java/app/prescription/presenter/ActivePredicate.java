package app.prescription.presenter;

import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionFormFragment;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import app.model3.SelectOption;

/**
 * Predicate holding one SelectOption; test compares an option to it with
 * PrescriptionFormFragment.matchesOption.
 */
public final class ActivePredicate implements Predicate {
    public final SelectOption option;

    public ActivePredicate(SelectOption selectOption) {
        this.option = selectOption;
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

    public final boolean test(Object obj) {
        // The argument must be a SelectOption; anything else throws ClassCastException.
        return PrescriptionFormFragment.matchesOption(this.option, (SelectOption) obj);
    }
}
