/*
 * Adapts TreatmentItemMapper.handleIndexedItem to a two-argument callback: mapper, target list,
 * treatment item and sex are fixed at construction, and each accept call adds an index and an
 * item.
 */
package app.prescription;

import app.model3.Sex;
import app.model3.TreatmentItem;

import java.util.List;
import java.util.function.BiConsumer;

public final class BatchItemConsumer implements BiConsumer {

    public final TreatmentItemMapper mapper;
    public final List items;
    public final TreatmentItem treatmentItem;
    public final Sex sex;


    public BatchItemConsumer(TreatmentItemMapper mapper, List items, TreatmentItem treatmentItem, Sex sex) {
        this.mapper = mapper;
        this.items = items;
        this.treatmentItem = treatmentItem;
        this.sex = sex;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Arguments are cast, so anything but an Integer and a TreatmentItem throws
        // ClassCastException.
        TreatmentItemMapper.handleIndexedItem(this.mapper, this.items, this.treatmentItem, this.sex, (Integer) obj, (TreatmentItem) obj2);
    }
}
