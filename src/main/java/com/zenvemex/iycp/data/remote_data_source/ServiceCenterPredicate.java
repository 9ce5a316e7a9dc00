package com.zenvemex.iycp.data.remote_data_source;


import java.util.function.Predicate;

import app.consent.ConsentSection;
import app.model3.TreatmentItem;

/**
 * Matches ConsentSection items against one fixed TreatmentItem. The raw type means the
 * cast in test throws if any other element type is tested.
 */
public final class ServiceCenterPredicate implements Predicate {
    public final TreatmentItem criteria;

    public ServiceCenterPredicate(TreatmentItem criteria) {
        this.criteria = criteria;
    }

    @Override
    public final boolean test(Object item) {
        // The match rule lives in PrestationRequestBuilder.isMatchingPrestation, so changes to it
        // change this predicate too.
        return PrestationRequestBuilder.isMatchingPrestation(this.criteria, (ConsentSection) item);
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
