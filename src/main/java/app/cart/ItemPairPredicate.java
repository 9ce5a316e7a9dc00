/*
 * Predicate over options that fixes a PetitionCartPresenter and one Describable item. Each test
 * returns what the static matchesCartItem reports for both of them and the option.
 */
package app.cart;

import java.util.function.Predicate;

import app.model3.Describable;
import app.model3.Option;

public final class ItemPairPredicate implements Predicate<Option> {

    public final PetitionCartPresenter presenter;

    public final Describable item;

    public ItemPairPredicate(PetitionCartPresenter presenter, Describable item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final boolean test(Option t) {
        return PetitionCartPresenter.matchesCartItem(this.presenter, this.item, t);
    }
}
