package com.zenvemex.iycp.data.remote_data_source;

import app.model3.Document2;


import java.util.function.Consumer;

/**
 * Passes each element to MessageParser.addReplyTo along with the held process. Elements
 * must be Document2, or accept throws ClassCastException.
 */
public final class ProcessStateConsumer implements Consumer {
    public final Document2 process;

    public ProcessStateConsumer(Document2 process) {
        this.process = process;
    }

    @Override
    public final void accept(Object obj) {
        MessageParser.addReplyTo(this.process, (Document2) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
