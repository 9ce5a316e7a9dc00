/*
 * Predicate over SelectOption values; its and, negate and or defer to the Predicate defaults, so
 * composed predicates still call test below.
 */
package app.prescription.presenter;

import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionFormFragment;


import java.util.function.Predicate;

import app.model3.SelectOption;

/**
 * Predicate holding one SelectOption; test compares an option to it with
 * PrescriptionFormFragment.isSameOptionLabel.
 */
public final class ActivePredicate implements Predicate {
    public final SelectOption option;

    public ActivePredicate(SelectOption selectOption) {
        this.option = selectOption;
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

    public final boolean test(Object obj) {
        // The argument is cast to SelectOption, so any other type throws ClassCastException; the
        // held option is always the first argument.
        return PrescriptionFormFragment.isSameOptionLabel(this.option, (SelectOption) obj);
    }
}
