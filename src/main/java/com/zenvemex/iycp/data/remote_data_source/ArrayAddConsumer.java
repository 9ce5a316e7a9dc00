/*
 * Adapts a shared JSON array into a Consumer, so a stream of StatusFilter values can be fed one by
 * one into TaskQueryBuilder.addTaskName with that array.
 */
package com.zenvemex.iycp.data.remote_data_source;


import java.util.function.Consumer;

import app.model3.StatusFilter;

public final class ArrayAddConsumer implements Consumer {
    public final JsonArrayWrapper array;

    public ArrayAddConsumer(JsonArrayWrapper array) {
        this.array = array;
    }

    @Override
    public final void accept(Object obj) {
        TaskQueryBuilder.addTaskName(this.array, (StatusFilter) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
