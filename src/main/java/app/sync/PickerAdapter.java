package app.sync;

import app.model.Item;

import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Streams the children of an item. Any argument that is not an Item throws
 * ClassCastException.
 */
public final class PickerAdapter implements Function<Object, Stream<Item>> {
    @Override
    public final Stream<Item> apply(final Object o) {
        return ItemUtils.streamChildren((Item) o);
    }
}
