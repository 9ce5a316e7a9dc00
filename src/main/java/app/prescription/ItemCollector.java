/*
 * Adapts ClipboardMapper.addIfNotEmpty into a Consumer that appends each ClipboardItem with a
 * non-empty value to the wrapped list.
 */
package app.prescription;

import app.model3.ClipboardItem;

import java.util.List;
import java.util.function.Consumer;

public final class ItemCollector implements Consumer {
    public final List items;

    public ItemCollector(List list) {
        this.items = list;
    }

    @Override
    public final void accept(Object obj) {
        ClipboardSync.ClipboardMapper.addIfNotEmpty(this.items, (ClipboardItem) obj);
    }
}
