package app.appointments;


import java.util.function.Consumer;

import app.model3.ConversationMessage;

/**
 * Passes each item, cast to ConversationMessage, to Selection.removeDocument for the target. Input that is
 * not a ConversationMessage throws ClassCastException.
 */
public final class ResultCollector implements Consumer
{
    public final /* synthetic */ ConsultationPresenter.Selection target;
    
    public /* synthetic */ ResultCollector(final ConsultationPresenter.Selection target) {
        this.target = target;
    }
    
    @Override
    public final void accept(final Object o) {
        ConsultationPresenter.Selection.removeDocument(this.target, (ConversationMessage)o);
    }
    
    public Consumer andThen(final Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
