/*
 * Predicate that keeps an ActionResponse only when IndicatorValidator.isIndicatorCode accepts it
 * for the TabNode given at construction; and, or and negate use the Predicate defaults.
 */
package app.form;

import app.model3.ActionResponse;
import app.model3.TabNode;

import java.util.function.Predicate;

public final /* synthetic */ class InternalTitleFilter implements Predicate
{
    public final /* synthetic */ TabNode title;
    
    @Override
    public final boolean test(final Object o) {
        // The cast makes test throw ClassCastException for any element that is not an
        // ActionResponse.
        return IndicatorValidator.isIndicatorCode(this.title, (ActionResponse)o);
    }
    
    public InternalTitleFilter(final TabNode title) {
        this.title = title;
    }
    
    @Override
    public /* synthetic */ Predicate and(final Predicate other) {
        return Predicate.super.and(other);
    }
    
    @Override
    public /* synthetic */ Predicate negate() {
        return Predicate.super.negate();
    }
    
    @Override
    public /* synthetic */ Predicate or(final Predicate other) {
        return Predicate.super.or(other);
    }
}
