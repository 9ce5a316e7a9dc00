/*
 * Predicate bound to one ChoiceStep; test casts each element to ConsentSection and asks the static
 * ChoiceStep.isSingleMissingFor with that stored step.
 */
package app.cart;

import java.util.function.Predicate;

import app.consent.ConsentSection;

public final class FilterPredicate implements Predicate {
    public final NewPetitionPresenter.ChoiceStep choiceStep;

    public FilterPredicate(NewPetitionPresenter.ChoiceStep choiceStep) {
        this.choiceStep = choiceStep;
    }

    @Override
    public final boolean test(Object obj) {
        return NewPetitionPresenter.ChoiceStep.isSingleMissingFor(this.choiceStep, (ConsentSection) obj);
    }
}
