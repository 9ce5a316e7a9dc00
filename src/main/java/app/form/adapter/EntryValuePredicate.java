/*
 * Tests map entries by their Boolean value, so a stream of entries can keep those marked true. A
 * non-entry or non-Boolean value fails the cast, and a null value fails on unboxing.
 */
package app.form.adapter;


import java.util.Map;
import java.util.function.Predicate;

public final class EntryValuePredicate implements Predicate {
    /**
     * and, negate and or only defer to the Predicate defaults.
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
        return ((Boolean) ((Map.Entry) obj).getValue()).booleanValue();
    }
}
