/*
 * Like ItemCollector, but appends through PatientListParams.addRelatedId. The array is public and
 * filled in place, so the caller reads it once iteration ends. An element that is not a
 * SelectOption fails the cast.
 */
package com.zenvemex.iycp.data.remote_data_source;


import java.util.function.Consumer;

import app.model3.SelectOption;

public final class PrestationCollector implements Consumer {
    public final JsonArrayWrapper prestations;

    public PrestationCollector(JsonArrayWrapper prestations) {
        this.prestations = prestations;
    }

    @Override
    public final void accept(Object obj) {
        PatientListParams.addRelatedId(this.prestations, (SelectOption) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
