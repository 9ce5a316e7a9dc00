/*
 * Adds each ConsentDocument.ConsentOption it receives to one JsonArrayWrapper through
 * PrestationRequestBuilder.addEntry.
 */
package com.zenvemex.iycp.data.remote_data_source;


import java.util.function.Consumer;

import app.consent.ConsentDocument;

public final class ResponseConsumer implements Consumer {
    public final JsonArrayWrapper items;

    public ResponseConsumer(JsonArrayWrapper items) {
        this.items = items;
    }

    @Override
    public final void accept(Object option) {
        // Any element that is not a ConsentOption fails this cast.
        PrestationRequestBuilder.addEntry(this.items, (ConsentDocument.ConsentOption) option);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
