/*
 * Adapts FormParser.addItem to a raw Consumer that holds a fixed patient and output list.
 * FormParser.parseKeyValues passes one to forEach, so each parsed SelectOption is forwarded to
 * addItem, which may append to that shared list.
 */
package app.form.parser;


import java.util.List;
import java.util.function.Consumer;

import app.model3.Patient;
import app.model3.SelectOption;

public final class DataItemCollector implements Consumer {
    public final Patient source;
    public final List items;

    public DataItemCollector(Patient patient, List list) {
        this.source = patient;
        this.items = list;
    }

    @Override
    public final void accept(Object obj) {
        // The raw Consumer receives Object, so an element that is not a SelectOption fails this
        // cast with ClassCastException.
        FormParser.addItem(this.source, this.items, (SelectOption) obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
