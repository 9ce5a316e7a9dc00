package app.appointments;


import java.util.function.Consumer;

import app.model3.ConversationMessage;

/**
 * Passes each accepted item, cast to ConversationMessage, to ConsultationPresenter.addSelection together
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
        ConsultationPresenter.addSelection(this.target, (ConversationMessage)o);
    }
    
    public Consumer andThen(final Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
