package app.appointments;


import java.util.function.Consumer;

import app.model3.Document2;

/**
 * Passes each accepted item, cast to Document2, to ConsultationPresenter.addSelection together
 * with the target presenter.
 */
public final class ResultConsumer implements Consumer
{
    public final /* synthetic */ ConsultationPresenter target;
    
    public /* synthetic */ ResultConsumer(final ConsultationPresenter target) {
        this.target = target;
    }
    
    @Override
    public final void accept(final Object o) {
        ConsultationPresenter.addSelection(this.target, (Document2)o);
    }
    
    public Consumer andThen(final Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
