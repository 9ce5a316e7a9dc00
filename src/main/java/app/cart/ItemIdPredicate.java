/*
 * Predicate over options that passes the name fixed at construction, with each option, to
 * PetitionCartPresenter.matchesName.
 */
package app.cart;

import java.util.function.Predicate;

import app.model3.Option;

public final class ItemIdPredicate implements Predicate<Option> {

    public final String name;

    public ItemIdPredicate(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Option t) {
        return PetitionCartPresenter.matchesName(this.name, t);
    }
}
