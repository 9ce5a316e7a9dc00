/*
 * Turns each Item into a request object through LineDetailMapper when passed to List.forEach, and
 * adds it to a shared JSON array in list order.
 */
package app.linedetail;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;


import java.util.function.Consumer;

import app.model.Item;

public final class LineDetailAppender implements Consumer {
    public final LineDetailMapper mapper;
    public final JsonArrayWrapper array;

    public LineDetailAppender(LineDetailMapper lineDetailMapper, JsonArrayWrapper jsonArrayWrapper) {
        this.mapper = lineDetailMapper;
        this.array = jsonArrayWrapper;
    }

    @Override
    public final void accept(Object obj) {
        // A non-Item element throws ClassCastException here.
        LineDetailMapper.appendLineDetail(this.mapper, this.array, (Item) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
