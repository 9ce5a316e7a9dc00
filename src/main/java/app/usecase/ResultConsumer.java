package app.usecase;

import records.Record2;


import java.util.function.Consumer;

/**
 * Accepts raw objects, so an argument that is not a Record2 throws ClassCastException.
 */
public final class ResultConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        BlogFeedReader.FeedTask.applyImage((Record2) obj);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        // Chaining uses the standard default andThen behaviour.
        return Consumer.super.andThen(consumer);
    }
}
