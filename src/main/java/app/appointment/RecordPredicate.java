package app.appointment;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import app.model3.PatientSummary;

/**
 * Predicate over PatientSummary objects, and any other type fails the cast. The composition
 * methods delegate to the default and, negate and or implementations.
 */
public final class RecordPredicate implements Predicate {
    @Override
    public final boolean test(Object admission) {
        return AppointmentFormLoader.FormLoadTask.accepts((PatientSummary) admission);
    }

    public Predicate and(Predicate other) {
        return Predicate$_CC.$default$and(this, other);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate other) {
        return Predicate$_CC.$default$or(this, other);
    }
}
