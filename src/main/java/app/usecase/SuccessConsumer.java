package app.usecase;


import java.util.function.Consumer;

/**
 * Consumer that gives each ResultCallback the captured task's result. It is meant for forEach over
 * SessionManager2's callback list.
 */
public final class SuccessConsumer implements Consumer {

    public final SessionManager2.SessionTask listener;

    public SuccessConsumer(SessionManager2.SessionTask listener) {
        this.listener = listener;
    }

    /**
     * A value that is not a ResultCallback throws ClassCastException.
     */
    public final void accept(Object value) {
        SessionManager2.SessionTask.notifyListener(this.listener, (ResultCallback)value);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
