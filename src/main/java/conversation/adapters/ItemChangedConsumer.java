package conversation.adapters;

import app.model3.ConversationMessage;


import java.util.function.Consumer;

/**
 * Raw consumer that takes each conversation message a stream hands it and asks the owning adapter
 * to re-bind that message's row. An element that is not a message fails the cast.
 */
public final class ItemChangedConsumer implements Consumer {
    public final ConversationAdapter adapter;

    public ItemChangedConsumer(ConversationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ConversationAdapter.refreshItem(this.adapter, (ConversationMessage) obj);
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
