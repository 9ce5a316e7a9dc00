package app.consultation;


import java.util.function.Predicate;

import app.model3.Referral;

// Predicate delegating to SelectionPresenter
public final class FilterPredicate implements Predicate {
    public final SelectionPresenter filter;

    public FilterPredicate(SelectionPresenter filter) {
        this.filter = filter;
    }

    /**
     * and, negate and or use the default combinations, so chained predicates still call test
     * below.
     */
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
    public final boolean test(Object referral) {
        // Items must be Referral, or the cast throws ClassCastException.
        // the held presenter's isAllowed decides.
        return this.filter.isAllowed((Referral) referral);
    }
}
