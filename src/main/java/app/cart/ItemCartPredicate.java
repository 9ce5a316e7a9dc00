package app.cart;

import java.util.function.Predicate;

import app.consent.ConsentDocument;

/**
 * Matches consent options accepted by NewPetitionPresenter.isSelectable.
 */
public final class ItemCartPredicate implements Predicate<ConsentDocument.ConsentOption> {

    @Override
    public final boolean test(ConsentDocument.ConsentOption t) {
        return NewPetitionPresenter.isSelectable(t);
    }
}
