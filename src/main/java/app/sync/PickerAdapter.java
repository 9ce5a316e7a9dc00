package app.sync;

import app.model.PrescriptionItem;

import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Streams the children of an item. Any argument that is not a PrescriptionItem throws
 * ClassCastException.
 */
public final class PickerAdapter implements Function<Object, Stream<PrescriptionItem>> {
    @Override
    public final Stream<PrescriptionItem> apply(final Object o) {
        return ItemUtils.streamChildren((PrescriptionItem) o);
    }
}
