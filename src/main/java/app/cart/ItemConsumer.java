package app.cart;

import java.util.function.Consumer;

import app.model3.TreatmentItem;

/**
 * Adds each accepted item to the bound presenter through NewPetitionPresenter.addPendingFor.
 */
public final class ItemConsumer implements Consumer<TreatmentItem> {

    public final NewPetitionPresenter presenter;

    public ItemConsumer(NewPetitionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(TreatmentItem item) {
        NewPetitionPresenter.addPendingFor(this.presenter, item);
    }
}
