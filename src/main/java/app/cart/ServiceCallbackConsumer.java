package app.cart;

import java.util.function.Consumer;

import app.consent.ConsentDocument;

/**
 * Adapts NewPetitionPresenter.AutoSelectStep.resetDocumentOptions to a Consumer so it can be handed on as a
 * callback.
 */
public final class ServiceCallbackConsumer implements Consumer<ConsentDocument> {
    @Override
    public final void accept(ConsentDocument consentDocument) {
        NewPetitionPresenter.AutoSelectStep.resetDocumentOptions(consentDocument);
    }
}
