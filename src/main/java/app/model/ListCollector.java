package app.model;

import app.model3.TreatmentItem;

import java.util.List;
import java.util.function.Consumer;

public class ListCollector implements Consumer {
    private List<TreatmentItem> copy;

    public ListCollector(List<TreatmentItem> copy) {
        this.copy = copy;
    }

    @Override
    public void accept(Object object) {
        PetitionSync.addExpandedItem(copy, (TreatmentItem) object);
    }
}
