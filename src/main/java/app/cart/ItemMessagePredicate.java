/*
 * Stateless predicate updateSelectedType uses to find the first item whose sub-item list is not
 * empty.
 */
package app.cart;

import java.util.function.Predicate;

import app.model3.TreatmentItem;

public final class ItemMessagePredicate implements Predicate<TreatmentItem> {

    @Override
    public final boolean test(TreatmentItem t) {
        return CartSelectionController.isSelectable(t);
    }
}
