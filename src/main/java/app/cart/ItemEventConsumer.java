/*
 * Consumer carrying one NewPetitionPresenter, so work for that presenter can be fed to
 * forEach-style calls one consent section at a time.
 */
package app.cart;

import java.util.function.Consumer;

import app.consent.ConsentSection;

/**
 * Forwards each consent section to the bound presenter via NewPetitionPresenter.collectEntriesFor.
 */
public final class ItemEventConsumer implements Consumer<ConsentSection> {

    /**
     * Fixed at construction; every accepted section goes to this same presenter.
     */
    public final NewPetitionPresenter presenter;

    public ItemEventConsumer(NewPetitionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(ConsentSection section) {
        NewPetitionPresenter.collectEntriesFor(this.presenter, section);
    }
}
