/*
 * A Consumer that appends each received SelectOption to one shared JSON array through
 * PatientListParams.addRelatedCode. An element of any other type fails the cast.
 */
package com.zenvemex.iycp.data.remote_data_source;


import java.util.function.Consumer;

import app.model3.SelectOption;

public final class ItemCollector implements Consumer {
    public final JsonArrayWrapper items;

    public ItemCollector(JsonArrayWrapper items) {
        this.items = items;
    }

    @Override
    public final void accept(Object obj) {
        PatientListParams.addRelatedCode(this.items, (SelectOption) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
