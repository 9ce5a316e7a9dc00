/*
 * True when the tested item's kit parent line id is non-null and equals the stored parent's new
 * line id; splitChildren uses it to gather each item's children.
 */
package app.sync;

import app.model.Item;


import java.util.function.Predicate;

public final class MatchParentPredicate implements Predicate<Object> {
    public final Item parent;

    public MatchParentPredicate(final Item parent) {
        this.parent = parent;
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
        return ItemUtils.isSameParent(this.parent, (Item)o);
    }
}
