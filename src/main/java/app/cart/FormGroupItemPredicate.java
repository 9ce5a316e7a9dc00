package app.cart;

import java.util.function.Predicate;

import app.model3.TreatmentItem;

/**
 * Matches items for which PetitionCartPresenter.isSpecial returns true.
 */
public final class FormGroupItemPredicate implements Predicate<TreatmentItem> {

    @Override
    public final boolean test(TreatmentItem t) {
        return PetitionCartPresenter.isSpecial(t);
    }
}
