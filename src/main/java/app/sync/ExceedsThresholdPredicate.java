package app.sync;

import app.model.Item;


import java.util.function.Predicate;

/**
 * True for items that have no reason and whose amount times unit cost is above threshold. Any
 * argument that is not an Item throws ClassCastException.
 */
public final class ExceedsThresholdPredicate implements Predicate<Object> {
    public final int threshold;

    public ExceedsThresholdPredicate(final int threshold) {
        this.threshold = threshold;
    }

    public Predicate and(final Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(final Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(final Object o) {
        return ItemUtils.isAboveThreshold(this.threshold, (Item)o);
    }
}
