/*
 * Predicate that casts each element to TreatmentItem and delegates the test to
 * CartPresenter.matchesItem. An element of any other type throws ClassCastException.
 */
package app.cart;

import java.util.function.Predicate;

import app.model3.TreatmentItem;

public final class ItemPredicate implements Predicate {
    public final CartPresenter item;

    public ItemPredicate(CartPresenter item2) {
        item = item2;
    }

    @Override
    public final boolean test(Object obj) {
        return CartPresenter.matchesItem(item, (TreatmentItem)obj);
    }
}
