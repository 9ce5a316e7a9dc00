/*
 * Predicate that is true for a PriceEdit whose id equals, by equals(), the id of the item given at
 * construction; ButtonGridDialog.restoreSelection uses it to find the list's matching item.
 */
package app.dialog2;

import app.model.PriceEdit;


import java.util.function.Predicate;

public final class ItemIdMatcher implements Predicate {
    public final PriceEdit selected;

    public ItemIdMatcher(PriceEdit selected) {
        this.selected = selected;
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

    @Override
    public final boolean test(Object obj) {
        return ButtonGridDialog.matches(this.selected, (PriceEdit) obj);
    }
}
