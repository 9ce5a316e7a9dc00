/*
 * A Consumer that appends each FileRecordEntity's file name to the wrapped list through
 * FileRecordStore.collectName.
 */
package app.prescription;

import app.model.FileRecordEntity;

import java.util.List;
import java.util.function.Consumer;

public final class RecordCollector implements Consumer {
    public final List items;

    public RecordCollector(List list) {
        this.items = list;
    }

    @Override
    public final void accept(Object obj) {
        FileRecordStore.collectName(this.items, (FileRecordEntity) obj);
    }
}
