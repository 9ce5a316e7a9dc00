/*
 * Stream consumer that appends each TreatmentItem's id to the wrapped JSON array; any other
 * element type fails the cast in accept.
 */
package app.data.mapper;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;

import java.util.function.Consumer;

import app.model3.TreatmentItem;

public final class PrestationConsumer implements Consumer {
    public final JsonArrayWrapper target;

    public PrestationConsumer(JsonArrayWrapper target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        PrestationRequestMapper.addItem(this.target, (TreatmentItem) obj);
    }
}
