/*
 * Unsigns the first document of a ConsentSection via SingleItemStep.markFirstSelected;
 * SingleItemStep.run applies it to every section.
 */
package app.cart;


import java.util.function.Consumer;

import app.consent.ConsentSection;

public final class ClearSelectionConsumer implements Consumer {

	@Override
	public final void accept(Object param) {
		NewPetitionPresenter.SingleItemStep.markFirstSelected((ConsentSection) param);
	}

	public Consumer andThen(Consumer after) {
		return Consumer.super.andThen(after);
	}
}
