package app.consultation;

import j$.util.function.Predicate$_CC;
import app.patient.PatientModel;

import java.util.function.Predicate;

/**
 * Predicate used by findFirstMatch. It is true when the element's patient name equals lastName.
 */
public final class MatchPredicate implements Predicate {
    public final String lastName;

    public MatchPredicate(String lastName) {
        this.lastName = lastName;
    }

    /**
     * and, negate and or use the shared default implementations, so they compose like
     * java.util.function.Predicate.
     */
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
    public final boolean test(Object m) {
        return SearchListCallback.isMatch(this.lastName, (PatientModel) m);
    }
}
