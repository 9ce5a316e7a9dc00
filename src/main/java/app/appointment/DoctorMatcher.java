/*
 * Predicate that accepts a GroupedItem whose id equals the held Worker's doctor id, by delegating
 * to SectionDefaults.matchesDoctorDefault; SectionDefaults.computeDefaults uses it to pick the
 * default doctor.
 */
package app.appointment;


import java.util.function.Predicate;

import app.model3.GroupedItem;
import app.model3.Worker;

public final class DoctorMatcher implements Predicate {
    public final Worker worker;

    public DoctorMatcher(Worker worker) {
        this.worker = worker;
    }

    @Override
    public final boolean test(Object obj) {
        return SectionDefaults.matchesDoctorDefault(this.worker, (GroupedItem) obj);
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
