/*
 * Predicate that accepts a DisplayItem whose title equals the id of the Worker's assignment for
 * the PatientSummary's surname, by delegating to SectionDefaults.isSectionMatch; computeDefaults
 * uses it to find the default section.
 */
package app.appointment;


import java.util.function.Predicate;

import app.model3.DisplayItem;
import app.model3.PatientSummary;
import app.model3.Worker;

public final class SectionMatcher implements Predicate {
    public final Worker worker;
    public final PatientSummary patientSummary;

    public SectionMatcher(Worker worker, PatientSummary patientSummary) {
        this.worker = worker;
        this.patientSummary = patientSummary;
    }

    @Override
    public final boolean test(Object obj) {
        return SectionDefaults.isSectionMatch(this.worker, this.patientSummary, (DisplayItem) obj);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
