/*
 * Stateless predicate used by getLastItemName; true for items whose isLocked flag is set.
 */
package app.cart;

import java.util.function.Predicate;

import app.model3.TreatmentItem;

public final class RemovableItemPredicate implements Predicate<TreatmentItem> {

    @Override
    public final boolean test(TreatmentItem t) {
        return CartSelectionController.isRemovable(t);
    }
}
