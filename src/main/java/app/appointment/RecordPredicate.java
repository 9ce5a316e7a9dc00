/*
 * Predicate that accepts a patient summary when FormLoadTask.accepts does, which checks its name
 * with Department.isHospitalization. Any other argument type fails the cast with a
 * ClassCastException.
 */
package app.appointment;


import java.util.function.Predicate;

import app.model3.PatientSummary;

public final class RecordPredicate implements Predicate {
    @Override
    public final boolean test(Object admission) {
        return AppointmentFormLoader.FormLoadTask.accepts((PatientSummary) admission);
    }

    public Predicate and(Predicate other) {
        return Predicate.super.and(other);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate other) {
        return Predicate.super.or(other);
    }
}
