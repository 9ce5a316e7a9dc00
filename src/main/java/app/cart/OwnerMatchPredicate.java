package app.cart;


import app.model3.GroupedItem;

import java.util.function.Predicate;

public final class OwnerMatchPredicate implements Predicate {
    /**
     * The matcher fixed at construction. Every tested GroupedItem is compared against it through
     * OwnerMatcher.matchesOwner.
     */
    public final PetitionCartPresenter.OwnerMatcher item;

    public OwnerMatchPredicate(PetitionCartPresenter.OwnerMatcher param) {
        this.item = param;
    }

    public Predicate and(Predicate other) {
        return Predicate.super.and(other);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate other) {
        return Predicate.super.or(other);
    }

    @Override
    public final boolean test(Object paramObject) {
        return PetitionCartPresenter.OwnerMatcher.matchesOwner(item, (GroupedItem) paramObject);
    }
}
