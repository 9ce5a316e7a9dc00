/*
 * Predicate that tests each Map.Entry by calling ConsultationPresenter.Selection.removeAll with
 * the selection given at construction, and returns that call's result. and, negate and or only
 * delegate to the interface defaults.
 */
package app.appointments;


import java.util.Map;
import java.util.function.Predicate;

public final class EntryFilterReverse implements Predicate
{
    public final /* synthetic */ ConsultationPresenter.Selection target;
    
    public /* synthetic */ EntryFilterReverse(final ConsultationPresenter.Selection target) {
        this.target = target;
    }
    
    public Predicate and(final Predicate predicate) {
        return Predicate.super.and(predicate);
    }
    
    public Predicate negate() {
        return Predicate.super.negate();
    }
    
    public Predicate or(final Predicate predicate) {
        return Predicate.super.or(predicate);
    }
    
    @Override
    public final boolean test(final Object o) {
        // Any argument that is not a Map.Entry throws ClassCastException from this cast instead of
        // returning false.
        return ConsultationPresenter.Selection.removeAll(this.target, (Map.Entry)o);
    }
}
