/*
 * Consumer that appends the id of each SelectOption it receives to a shared JSON array through
 * CenterSearchParams.addServiceId. CenterSearchParams.buildSearchParams uses it to fill the
 * services array, and any other element type throws ClassCastException.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.SelectOption;


import java.util.function.Consumer;

public final class ServiceIdConsumer implements Consumer {
    public final JsonArrayWrapper ids;

    public ServiceIdConsumer(JsonArrayWrapper ids) {
        this.ids = ids;
    }

    @Override
    public final void accept(Object obj) {
        CenterSearchParams.addServiceId(this.ids, (SelectOption) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
