/*
 * Raw Consumer that casts each element to ConsentSection and passes it to
 * ChoiceStep.signFirstDocument.
 */
package app.cart;

import java.util.function.Consumer;

import app.consent.ConsentSection;

public final class ValidateConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        NewPetitionPresenter.ChoiceStep.signFirstDocument((ConsentSection) obj);
    }
}
