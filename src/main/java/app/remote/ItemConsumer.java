package app.remote;

import app.model.Item;


import java.util.function.Consumer;

// 将每个条目转交给 listener.onItem
public final class ItemConsumer implements Consumer {
    public final ItemSyncRunner.ItemListener listener;

    public ItemConsumer(ItemSyncRunner.ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Each element is cast to Item, so a list holding other types throws ClassCastException here.
     */
    @Override
    public final void accept(Object item) {
        listener.onItem((Item) item);
    }

    /**
     * Runs this consumer first, then the given one.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
