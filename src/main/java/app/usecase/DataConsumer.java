/*
 * Bridges a raw java.util.function.Consumer to ItemPreviewLoadTask.collectEpisode by casting each
 * accepted object to NamePair; andThen only delegates to the interface default.
 */
package app.usecase;

import app.model3.NamePair;


import java.util.function.Consumer;

/* Forwards each name pair to the owning preview load task. */
public final class DataConsumer implements Consumer {
    public final ItemPreviewLoader.ItemPreviewLoadTask owner;

    public DataConsumer(ItemPreviewLoader.ItemPreviewLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        // The raw Consumer accepts any Object; anything that is not a NamePair throws
        // ClassCastException here.
        owner.collectEpisode((NamePair) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
