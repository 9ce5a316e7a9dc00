package app.dialog2;

import app.model.PriceEdit;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stream filter that keeps the item whose id equals the selected item's id. The other Predicate
 * methods use the default implementations.
 */
public final class ItemIdMatcher implements Predicate {
    public final PriceEdit selected;

    public ItemIdMatcher(PriceEdit selected) {
        this.selected = selected;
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

    @Override
    public final boolean test(Object obj) {
        return ButtonGridDialog.matches(this.selected, (PriceEdit) obj);
    }
}
