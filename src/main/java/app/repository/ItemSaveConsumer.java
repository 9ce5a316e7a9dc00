/*
 * Adapts ResponseStore.collect to the Consumer interface. The list, form field, flag, encounter
 * and patient are captured once, and each accepted ActionResponse is forwarded with them as the
 * final argument.
 */
package app.repository;


import app.model3.ActionResponse;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.Patient;

import java.util.List;
import java.util.function.Consumer;

public final class ItemSaveConsumer implements Consumer {
    public final List list;
    public final FormField formField;
    public final boolean flag;
    public final Encounter itemCode;
    public final Patient requirement;

    public ItemSaveConsumer(List list, FormField formField, boolean flag, Encounter itemCode, Patient requirement) {
        this.list = list;
        this.formField = formField;
        this.flag = flag;
        this.itemCode = itemCode;
        this.requirement = requirement;
    }

    @Override
    public final void accept(Object obj) {
        // Any other value type throws ClassCastException, and the same list instance is passed on
        // every call.
        ResponseStore.collect(this.list, this.formField, this.flag, this.itemCode, this.requirement, (ActionResponse) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
