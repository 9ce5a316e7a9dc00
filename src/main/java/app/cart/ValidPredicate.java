/*
 * Predicate that casts each element to ConsentSection and defers entirely to
 * ChoiceStep.hasSingleDocument.
 */
package app.cart;

import java.util.function.Predicate;

import app.consent.ConsentSection;

public final class ValidPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return NewPetitionPresenter.ChoiceStep.hasSingleDocument((ConsentSection) obj);
    }
}
