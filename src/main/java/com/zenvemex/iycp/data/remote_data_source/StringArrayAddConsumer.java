/*
 * Adapts a shared JSON array into a Consumer that appends each accepted value as a string; a value
 * that is not a String fails the cast.
 */
package com.zenvemex.iycp.data.remote_data_source;


import java.util.function.Consumer;

public final class StringArrayAddConsumer implements Consumer {
    public final JsonArrayWrapper array;

    public StringArrayAddConsumer(JsonArrayWrapper array) {
        this.array = array;
    }

    @Override
    public final void accept(Object obj) {
        this.array.addString((String) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
