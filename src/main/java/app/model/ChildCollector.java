package app.model;

import app.model3.TreatmentItem;

import java.util.List;
import java.util.function.Consumer;

public class ChildCollector implements Consumer {
    private PetitionSync thisArg;
    private TreatmentItem parent;
    private List<TreatmentItem> result;

    public ChildCollector(PetitionSync thisArg, TreatmentItem parent, List<TreatmentItem> result) {
        this.thisArg = thisArg;
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void accept(Object object) {
        PetitionSync.applyChangeFor(thisArg, parent, result, (PetitionChange) object);
    }
}
