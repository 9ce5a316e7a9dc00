/*
 * Adapts ResponseStore.dispatchTo to the Consumer interface. The store, patient and list are
 * captured at construction, and each accepted value is passed along with them as the last
 * argument.
 */
package app.repository;


import app.model.ContactInfo;
import app.model3.Patient;

import java.util.List;
import java.util.function.Consumer;

public final class ItemLoadConsumer implements Consumer {
    public final ResponseStore adapter;
    public final Patient requirement;
    public final List list;

    public ItemLoadConsumer(ResponseStore adapter, Patient requirement, List list) {
        this.adapter = adapter;
        this.requirement = requirement;
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a ContactInfo throws ClassCastException here.
        ResponseStore.dispatchTo(this.adapter, this.requirement, this.list, (ContactInfo) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
