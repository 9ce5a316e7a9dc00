package app.repository;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import app.model3.PatientSummary;

/**
 * A stateless predicate over PatientSummary, used by ListRepository.fetchConsultationPair. test
 * casts its argument, and and, or and negate use the desugared defaults.
 */
public final class ExternalConsultationPredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return ListRepository.isExternalGroup((PatientSummary) obj);
    }
}
