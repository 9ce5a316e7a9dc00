/*
 * Adds each integer of a list to a JSON array when passed to List.forEach; the cast makes any
 * non-Integer element throw ClassCastException.
 */
package app.linedetail;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;


import java.util.function.Consumer;

public final class IdAppender implements Consumer {
    public final JsonArrayWrapper array;

    public IdAppender(JsonArrayWrapper jsonArrayWrapper) {
        this.array = jsonArrayWrapper;
    }

    @Override
    public final void accept(Object obj) {
        this.array.addNumber((Integer) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
