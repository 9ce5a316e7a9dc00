package app.form.adapter;


import java.util.function.BiConsumer;

import app.model3.Section;

/**
 * Adapts FormItemAdapter.dispatchRefresh to a BiConsumer. The first argument must be an Integer and
 * the second a Section.
 */
public final class PresenterEntryConsumer implements BiConsumer {
    public final FormItemAdapter presenter;

    public PresenterEntryConsumer(FormItemAdapter formPresenter) {
        this.presenter = formPresenter;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        FormItemAdapter.dispatchRefresh(this.presenter, (Integer) obj, (Section) obj2);
    }

    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer.super.andThen(consumer);
    }
}
