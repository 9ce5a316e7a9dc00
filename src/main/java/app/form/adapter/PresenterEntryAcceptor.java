/*
 * Lets forEach-style calls route elements to the static FormItemAdapter.dispatchHolder, together
 * with one fixed adapter instance.
 */
package app.form.adapter;


import java.util.function.Consumer;

import app.model3.Section;

/**
 * Hands each Section to FormItemAdapter.dispatchHolder. Other element types fail the cast.
 */
public final class PresenterEntryAcceptor implements Consumer {
    public final FormItemAdapter presenter;

    public PresenterEntryAcceptor(FormItemAdapter formPresenter) {
        this.presenter = formPresenter;
    }

    @Override
    public final void accept(Object obj) {
        FormItemAdapter.dispatchHolder(this.presenter, (Section) obj);
    }

    /**
     * Runs this dispatch first, then the given consumer.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
