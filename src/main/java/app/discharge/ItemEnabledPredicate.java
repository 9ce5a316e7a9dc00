package app.discharge;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import app.model3.SelectableOption;

/**
 * A {@link Predicate} that tests whether a {@link SelectableOption} instance is checked.
 */
public final class ItemEnabledPredicate implements Predicate {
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
        return ((SelectableOption) obj).isChecked();
    }
}
