package app.usecase;


import java.util.function.Consumer;

/**
 * Consumer that gives each ResultCallback the captured task's result. It is meant for forEach over
 * ExternalConsultationCallManager's callback list.
 */
public final class SuccessConsumer implements Consumer {

    public final ExternalConsultationCallManager.SessionTask listener;

    public SuccessConsumer(ExternalConsultationCallManager.SessionTask listener) {
        this.listener = listener;
    }

    /**
     * A value that is not a ResultCallback throws ClassCastException.
     */
    public final void accept(Object value) {
        ExternalConsultationCallManager.SessionTask.notifyListener(this.listener, (ResultCallback)value);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
