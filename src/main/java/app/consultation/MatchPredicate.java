/*
 * Predicate that SearchListCallback uses to pick a search result whose name equals lastName. test
 * casts every element to SurgeryCase. and, negate and or just use Predicate's defaults.
 */
package app.consultation;

import app.model3.SurgeryCase;

import java.util.function.Predicate;

public final class MatchPredicate implements Predicate {
    public final String lastName;

    public MatchPredicate(String lastName) {
        this.lastName = lastName;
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

    @Override
    public final boolean test(Object m) {
        return SearchListCallback.isMatch(this.lastName, (SurgeryCase) m);
    }
}
