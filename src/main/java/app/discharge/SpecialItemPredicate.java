/*
 * Tests a SelectableOption by delegating to ListPresenter.hasContent. Because of the raw type,
 * test takes Object and casts it, so any other argument type throws ClassCastException.
 */
package app.discharge;


import java.util.function.Predicate;

import app.model3.SelectableOption;

/**
 * A {@link Predicate} that tests a {@link SelectableOption} with {@link ListPresenter#hasContent}.
 */
public final class SpecialItemPredicate implements Predicate {
    /**
     * The and, negate and or overrides only forward to the interface defaults.
     */
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return ListPresenter.hasContent((SelectableOption) obj);
    }
}
