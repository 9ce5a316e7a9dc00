/*
 * Accepts a GroupedItem whose member list is non-empty, by delegating to
 * DetailLoadTask.hasMembers. It keeps no state, and the and, negate and or overrides defer to the
 * interface defaults.
 */
package app.loader3;


import java.util.function.Predicate;

import app.model3.GroupedItem;

public final class NonEmptyPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return DetailLoader.DetailLoadTask.hasMembers((GroupedItem) obj);
    }
}
