/*
 * Bridges a raw java.util.function.Consumer to ItemPreviewLoadTask.collectService by casting each
 * accepted object to SelectOption; andThen only delegates to the interface default.
 */
package app.usecase;

import app.model3.SelectOption;


import java.util.function.Consumer;

/* Forwards each option to the owning preview load task. */
public final class ObservationConsumer implements Consumer {
    public final ItemPreviewLoader.ItemPreviewLoadTask owner;

    public ObservationConsumer(ItemPreviewLoader.ItemPreviewLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        // Any object that is not a SelectOption throws ClassCastException here.
        owner.collectService((SelectOption) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
