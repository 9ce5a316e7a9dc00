package app.usecase;


import java.util.function.Consumer;

/**
 * Consumer that passes each value, cast to String, to the captured task's deleteCypherFile.
 */
public final class StringConsumer implements Consumer {

    public final LoginUseCase.LoginTask action;

    public StringConsumer(LoginUseCase.LoginTask action) {
        this.action = action;
    }

    /**
     * A value that is not a String throws ClassCastException.
     */
    public final void accept(Object value) {
        this.action.deleteCypherFile((String) value);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
