package com.zenvemex.iycp.data.remote_data_source;

import j$.util.function.Predicate$_CC;

import app.model3.MedicalNode;

import java.util.function.Predicate;

/**
 * Accepts only MedicalNode items whose isVisible() is true; any other object type throws
 * ClassCastException.
 */
public final class VisibleNodePredicate
    implements Predicate
{

    public VisibleNodePredicate()
    {
    }

    @Override
    public final boolean test(Object obj)
    {
        return ((MedicalNode)obj).isVisible();
    }

    /**
     * These combinators use the standard Predicate defaults, so and and or evaluate this predicate
     * first and short-circuit.
     */
    public Predicate and(Predicate predicate)
    {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate()
    {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate)
    {
        return Predicate$_CC.$default$or(this, predicate);
    }
}
