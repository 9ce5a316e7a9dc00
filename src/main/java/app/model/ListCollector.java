package app.model;

import app.model3.TreatmentItem;

import java.util.List;

public class ListCollector {
    private List<TreatmentItem> copy;

    public ListCollector(List<TreatmentItem> copy) {
        this.copy = copy;
    }
}
