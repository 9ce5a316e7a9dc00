/*
 * A Consumer that turns each FileRecordEntity into a FileNameItem of its value and file name,
 * appended to the wrapped list.
 */
package app.prescription;

import app.model.FileRecordEntity;

import java.util.List;
import java.util.function.Consumer;

public final class ValueCollector implements Consumer {
    public final List items;

    public ValueCollector(List list) {
        this.items = list;
    }

    @Override
    public final void accept(Object obj) {
        FileRecordStore.collectRecord(this.items, (FileRecordEntity) obj);
    }
}
