/*
 * A raw Predicate that tests a MedicalNode by passing it, together with the ClinicalRecord fixed
 * at construction, to PrestationRequestBuilder.isResponsibleMatch. The and, negate and or
 * overrides only forward to the interface defaults.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ClinicalRecord;
import app.model3.MedicalNode;

import java.util.function.Predicate;

// Matches a MedicalNode against the captured ClinicalRecord
public final class FilterPredicate implements Predicate {
    public final ClinicalRecord clinicalRecord;

    public FilterPredicate(ClinicalRecord clinicalRecord) {
        this.clinicalRecord = clinicalRecord;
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

    @Override
    public final boolean test(Object obj) {
        // An argument that is not a MedicalNode fails the cast with ClassCastException instead of
        // returning false.
        return PrestationRequestBuilder.isResponsibleMatch(this.clinicalRecord, (MedicalNode) obj);
    }
}
