/*
 * Stateless wrapper that lets the static isMissingValue check serve as a filter in streams or
 * collection helpers.
 */
package app.cart;

import java.util.function.Predicate;

import app.consent.ConsentDocument;

/**
 * Matches consent options accepted by NewPetitionPresenter.isMissingValue.
 */
public final class ItemCartPredicate implements Predicate<ConsentDocument.ConsentOption> {

    @Override
    public final boolean test(ConsentDocument.ConsentOption t) {
        return NewPetitionPresenter.isMissingValue(t);
    }
}
