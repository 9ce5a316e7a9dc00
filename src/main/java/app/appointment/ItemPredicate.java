/*
 * Predicate over MedicalNode objects that tests each one against the held FilterKey through
 * FilteredListLoader.FilterTask.matchesFilter.
 */
package app.appointment;


import java.util.function.Predicate;

import app.model3.FilterKey;
import app.model3.MedicalNode;

public final class ItemPredicate implements Predicate {
    public final FilterKey entry;

    public ItemPredicate(FilterKey entry) {
        this.entry = entry;
    }

    @Override
    public final boolean test(Object obj) {
        return FilteredListLoader.FilterTask.matchesFilter(this.entry, (MedicalNode) obj);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
