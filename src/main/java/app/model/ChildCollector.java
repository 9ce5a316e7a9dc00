package app.model;

import app.model3.TreatmentItem;

import java.util.List;

public class ChildCollector {
    private PetitionSync thisArg;
    private TreatmentItem parent;
    private List<TreatmentItem> result;

    public ChildCollector(PetitionSync thisArg, TreatmentItem parent, List<TreatmentItem> result) {
        this.thisArg = thisArg;
        this.parent = parent;
        this.result = result;
    }
}
