package app.list;

import java.util.function.Predicate;

import model.FormView;

/**
 * Keeps items whose isChecked is true. Anything that is not a FormView throws ClassCastException.
 */
public final class CheckedPredicate implements Predicate {

    @Override
    public final boolean test(Object t) {
        return ((FormView) t).isChecked();
    }
}
