/*
 * Predicate that passes only the MedicalNode objects that are visible. test casts its argument, so
 * any other type throws ClassCastException, and and, negate and or simply use the interface
 * defaults.
 */
package com.zenvemex.iycp.data.remote_data_source;


import app.model3.MedicalNode;

import java.util.function.Predicate;

public final class PreoperativeFilterPredicate
    implements Predicate
{

    public PreoperativeFilterPredicate()
    {
    }

    @Override
    public final boolean test(Object obj)
    {
        return ((MedicalNode)obj).isVisible();
    }

    public Predicate and(Predicate predicate)
    {
        return Predicate.super.and(predicate);
    }

    public Predicate negate()
    {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate)
    {
        return Predicate.super.or(predicate);
    }
}
