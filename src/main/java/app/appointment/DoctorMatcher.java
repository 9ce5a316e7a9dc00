package app.appointment;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import app.model3.GroupedItem;
import app.model3.Worker2;

/**
 * True when the GroupedItem id equals the worker's doctor id. A null item id throws
 * NullPointerException.
 */
public final class DoctorMatcher implements Predicate {
    public final Worker2 worker;

    public DoctorMatcher(Worker2 worker) {
        this.worker = worker;
    }

    @Override
    public final boolean test(Object obj) {
        return SectionDefaults.matchesDoctorDefault(this.worker, (GroupedItem) obj);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }
}
