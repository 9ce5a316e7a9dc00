/*
 * Predicate that casts each element to MedicalNode and keeps it when
 * PrestationRequestBuilder.isActiveQuestion accepts it. An element of any other type throws
 * ClassCastException.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.MedicalNode;

import java.util.function.Predicate;

public final class ServiceFilterPredicate implements Predicate {

    @Override
    public final boolean test(Object object) {

        MedicalNode node = (MedicalNode) object;

        return PrestationRequestBuilder.isActiveQuestion(node);
    }

}
