/*
 * True when the tested item's new line id is non-null and equals the stored item's, so a null id
 * never matches; attachChildren uses it to find the item that receives children.
 */
package app.sync;

import app.model.Item;


import java.util.function.Predicate;

public final class SameIdentifierPredicate implements Predicate<Object> {
    public final Item item;

    public SameIdentifierPredicate(final Item item) {
        this.item = item;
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
        return ItemUtils.isSameIdentifier(this.item, (Item)o);
    }
}
