/*
 * Predicate that keeps a fixed value and passes each PatientSummary, with that value, to
 * PatientSummaryFilters.matchesSection; other types fail the cast.
 */
package app.util2;

import java.util.function.Predicate;

import app.model3.PatientSummary;

public final class ValuePredicate implements Predicate {
    public final String value;

    public ValuePredicate(String value) {
        this.value = value;
    }

    @Override
    public boolean test(Object potential) {
        return PatientSummaryFilters.matchesSection(value, (PatientSummary) potential);
    }
}
