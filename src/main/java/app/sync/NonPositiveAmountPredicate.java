package app.sync;

import app.model.Item;


import java.util.function.Predicate;

/**
 * Wraps ItemUtils.isNonPositiveAmount. test casts its argument to Item, so any other
 * type throws ClassCastException.
 */
public final class NonPositiveAmountPredicate implements Predicate<Object> {
    public Predicate and(final Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(final Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(final Object o) {
        return ItemUtils.isNonPositiveAmount((Item)o);
    }
}
