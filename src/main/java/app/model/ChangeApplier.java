package app.model;

import app.model3.TreatmentItem;

import java.util.function.Consumer;

public class ChangeApplier implements Consumer {
    private PetitionSync thisArg;

    public ChangeApplier(PetitionSync thisArg) {
        this.thisArg = thisArg;
    }

    @Override
    public void accept(Object object) {
        PetitionSync.syncNodeFor(thisArg, (TreatmentItem) object);
    }
}
