package app.model;

import app.model3.TreatmentItem;

import java.util.List;
import java.util.function.Consumer;

public class PendingCollector implements Consumer {
    private List rows;

    public PendingCollector(List rows) {
        this.rows = rows;
    }

    @Override
    public void accept(Object object) {
        PetitionSync.addConvertedItem(rows, (TreatmentItem) object);
    }
}
