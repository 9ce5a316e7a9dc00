/*
 * Holds no state; each accept call forwards its one option unchanged to resetOption.
 */
package app.cart;

import java.util.function.Consumer;

import app.consent.ConsentDocument;

/**
 * Adapts NewPetitionPresenter.AutoSelectStep.resetOption to a Consumer of consent options.
 */
public final class ServiceDeleteConsumer implements Consumer<ConsentDocument.ConsentOption> {
    @Override
    public final void accept(ConsentDocument.ConsentOption consentOption) {
        NewPetitionPresenter.AutoSelectStep.resetOption(consentOption);
    }
}
