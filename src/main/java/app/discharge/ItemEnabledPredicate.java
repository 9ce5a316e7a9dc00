package app.discharge;


import java.util.function.Predicate;

import app.model3.SelectableOption;

/**
 * A {@link Predicate} that tests whether a {@link SelectableOption} instance is checked.
 */
public final class ItemEnabledPredicate implements Predicate {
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
        return ((SelectableOption) obj).isChecked();
    }
}
