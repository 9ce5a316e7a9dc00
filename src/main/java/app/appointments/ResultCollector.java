package app.appointments;


import java.util.function.Consumer;

import app.model3.Document2;

/**
 * Passes each item, cast to Document2, to Selection.removeDocument for the target. Input that is
 * not a Document2 throws ClassCastException.
 */
public final class ResultCollector implements Consumer
{
    public final /* synthetic */ ConsultationPresenter.Selection target;
    
    public /* synthetic */ ResultCollector(final ConsultationPresenter.Selection target) {
        this.target = target;
    }
    
    @Override
    public final void accept(final Object o) {
        ConsultationPresenter.Selection.removeDocument(this.target, (Document2)o);
    }
    
    public Consumer andThen(final Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
