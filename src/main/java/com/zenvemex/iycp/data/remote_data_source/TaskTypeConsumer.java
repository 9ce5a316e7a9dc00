/*
 * Consumer that passes each TreatmentType it receives, together with its held JSON array, to
 * TaskQueryBuilder.addTaskTypes. Any element that is not a TreatmentType throws ClassCastException
 * at the cast.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.model3.TreatmentType;


import java.util.function.Consumer;

public final class TaskTypeConsumer implements Consumer {
    public final JsonArrayWrapper types;

    public TaskTypeConsumer(JsonArrayWrapper types) {
        this.types = types;
    }

    @Override
    public final void accept(Object obj) {
        TaskQueryBuilder.addTaskTypes(this.types, (TreatmentType) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
