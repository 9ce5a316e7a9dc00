package app.sync;

import app.model.Item;


import java.util.function.Predicate;

/**
 * True for items whose children list is non-null and non-empty. Any argument that is not a
 * Item throws ClassCastException.
 */
public final class HasChildrenPredicate implements Predicate<Object> {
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
        return ItemUtils.hasChildren((Item)o);
    }
}
