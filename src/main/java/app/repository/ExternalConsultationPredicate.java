/*
 * Predicate over PatientSummary values that delegates to ListRepository.isExternalGroup. test
 * casts its argument, so any other element type throws ClassCastException. and, negate and or just
 * return the interface defaults.
 */
package app.repository;


import java.util.function.Predicate;

import app.model3.PatientSummary;

public final class ExternalConsultationPredicate implements Predicate {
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
        return ListRepository.isExternalGroup((PatientSummary) obj);
    }
}
