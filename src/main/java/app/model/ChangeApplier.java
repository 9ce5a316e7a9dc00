package app.model;

public class ChangeApplier {
    private PetitionSync thisArg;

    public ChangeApplier(PetitionSync thisArg) {
        this.thisArg = thisArg;
    }
}
