/*
 * Holds one FormField and exposes the comparison as a raw Predicate. The and, negate and or
 * overrides delegate to the interface defaults, so combined predicates still call test here.
 */
package app.repository;


import app.model3.FormField;

import java.util.function.Predicate;

/**
 * Matches each FormField against the captured entry through CenterRepository.isSameCenter. A
 * non-FormField argument throws ClassCastException.
 */
public final class ItemPredicate implements Predicate {
    public final FormField entry;

    /**
     * The entry is fixed at construction, so every test compares its argument against this same
     * field.
     */
    public ItemPredicate(FormField entry) {
        this.entry = entry;
    }

    @Override
    public final boolean test(Object obj) {
        return CenterRepository.isSameCenter(this.entry, (FormField) obj);
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
