/*
 * Consumer used by EpisodeStore.updateAll: each accepted Item is inserted via the stored visit
 * queries and given the returned id.
 */
package app.cache;

import app.dao2.Table8Queries;

import app.model.Item;


import java.util.function.Consumer;

public final class EpisodeUpdateConsumer implements Consumer {
    public final Table8Queries queries;

    public EpisodeUpdateConsumer(Table8Queries table8Queries) {
        this.queries = table8Queries;
    }

    @Override
    public final void accept(Object obj) {
        // A non-Item argument throws ClassCastException here.
        EpisodeStore.updateOne(this.queries, (Item) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
