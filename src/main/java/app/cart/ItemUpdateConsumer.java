/*
 * Consumer bound to one NewPetitionPresenter, so a collection of consent documents can go one by
 * one through forEach.
 */
package app.cart;

import java.util.function.Consumer;

import app.consent.ConsentDocument;

/**
 * Passes each consent document to collectEligibleFor on the bound presenter.
 */
public final class ItemUpdateConsumer implements Consumer<ConsentDocument> {

    /**
     * Set once in the constructor and used by every accept call.
     */
    public final NewPetitionPresenter presenter;

    public ItemUpdateConsumer(NewPetitionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ConsentDocument document) {
        NewPetitionPresenter.collectEligibleFor(this.presenter, document);
    }
}
