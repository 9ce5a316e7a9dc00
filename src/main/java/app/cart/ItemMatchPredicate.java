/*
 * Predicate over options fixed to one ValidationRules object; each test defers to
 * PetitionCartPresenter.matchesFilter with those rules.
 */
package app.cart;

import java.util.function.Predicate;

import app.model3.Option;
import app.model3.ValidationRules;

public final class ItemMatchPredicate implements Predicate<Option> {

    public final ValidationRules rules;

    public ItemMatchPredicate(ValidationRules rules) {
        this.rules = rules;
    }

    @Override
    public final boolean test(Option t) {
        return PetitionCartPresenter.matchesFilter(this.rules, t);
    }
}
