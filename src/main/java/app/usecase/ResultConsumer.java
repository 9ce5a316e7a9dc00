package app.usecase;

import records.FeedItem;


import java.util.function.Consumer;

/**
 * Accepts raw objects, so an argument that is not a FeedItem throws ClassCastException.
 */
public final class ResultConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        BlogFeedReader.FeedTask.applyImage((FeedItem) obj);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        // Chaining uses the standard default andThen behaviour.
        return Consumer.super.andThen(consumer);
    }
}
