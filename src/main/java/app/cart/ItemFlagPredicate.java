/*
 * Predicate bound to one PetitionCartPresenter; each test returns what the static isEditableItem
 * reports for that presenter and the given item.
 */
package app.cart;

import java.util.function.Predicate;

import app.model3.TreatmentItem;

public final class ItemFlagPredicate implements Predicate<TreatmentItem> {

    public final PetitionCartPresenter presenter;

    public ItemFlagPredicate(PetitionCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean test(TreatmentItem t) {
        return PetitionCartPresenter.isEditableItem(this.presenter, t);
    }
}
