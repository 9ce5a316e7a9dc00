/*
 * Predicate that is true for a non-null, non-empty String; other types fail the cast.
 */
package app.util2;

import java.util.function.Predicate;

public final class NonEmptyStringPredicate implements Predicate {
    @Override
    public boolean test(Object value) {
        return StringUtils.isPresent((String) value);
    }
}
