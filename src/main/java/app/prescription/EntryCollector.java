package app.prescription;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Raw Consumer that adds each preference entry's value to the list.
 */
public final class EntryCollector implements Consumer {
    public final List values;

    public EntryCollector(List list) {
        this.values = list;
    }

    @Override
    public final void accept(Object obj) {
        values.add(((Map.Entry) obj).getValue());
    }
}
