package app.sync;

import app.model.PrescriptionItem;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * True for candidates whose non-null identifier equals the identifier of item. If item has a null
 * identifier, nothing matches.
 */
public final class SameIdentifierPredicate implements Predicate {
    public final PrescriptionItem item;

    public SameIdentifierPredicate(final PrescriptionItem item) {
        this.item = item;
    }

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
        return ItemUtils.isSameIdentifier(this.item, (PrescriptionItem)o);
    }
}
