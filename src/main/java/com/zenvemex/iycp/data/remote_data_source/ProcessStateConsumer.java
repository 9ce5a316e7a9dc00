package com.zenvemex.iycp.data.remote_data_source;

import app.model3.ConversationMessage;


import java.util.function.Consumer;

/**
 * Passes each element to MessageParser.addReplyTo along with the held process. Elements
 * must be ConversationMessage, or accept throws ClassCastException.
 */
public final class ProcessStateConsumer implements Consumer {
    public final ConversationMessage process;

    public ProcessStateConsumer(ConversationMessage process) {
        this.process = process;
    }

    @Override
    public final void accept(Object obj) {
        MessageParser.addReplyTo(this.process, (ConversationMessage) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
