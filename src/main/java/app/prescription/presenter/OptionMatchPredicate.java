/*
 * Predicate that holds one SelectOption and accepts options matching it by value, as decided by
 * PrescriptionFormFragment.isSameOptionValue.
 */
package app.prescription.presenter;

import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionFormFragment;


import java.util.function.Predicate;

import app.model3.SelectOption;

public final class OptionMatchPredicate implements Predicate {
    /**
     * Set once at construction and readable by callers.
     */
    public final SelectOption option;

    public OptionMatchPredicate(SelectOption selectOption) {
        this.option = selectOption;
    }

    /**
     * and, negate and or pass to the java Predicate helpers, so this predicate composes like any
     * other.
     */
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
        // held option is always passed first.
        return PrescriptionFormFragment.isSameOptionValue(this.option, (SelectOption) obj);
    }
}
