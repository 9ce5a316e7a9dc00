package app.sync;

import app.model.PrescriptionItem;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * True for items whose children list is non-null and non-empty. Any argument that is not a
 * PrescriptionItem throws ClassCastException.
 */
public final class HasChildrenPredicate implements Predicate {
    public Predicate and(final Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(final Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(final Object o) {
        return ItemUtils.hasChildren((PrescriptionItem)o);
    }
}
