/*
 * Predicate that accepts a PatientSummary when isActive is true; other types fail the cast.
 */
package app.util2;

import java.util.function.Predicate;

import app.model3.PatientSummary;

public final class ValidPredicate implements Predicate {
    @Override
    public boolean test(Object potential) {
        return ((PatientSummary) potential).isActive();
    }
}
