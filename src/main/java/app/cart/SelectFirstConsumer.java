/*
 * Passes a ConsentSection to AutoSelectStep.selectAllEntries, which applies
 * ServiceCallbackConsumer to each of its items; AutoSelectStep.run uses it on every section.
 */
package app.cart;


import java.util.function.Consumer;

import app.consent.ConsentSection;

public final class SelectFirstConsumer implements Consumer {

	@Override
	public final void accept(Object param) {
		NewPetitionPresenter.AutoSelectStep.selectAllEntries((ConsentSection) param);
	}

	public Consumer andThen(Consumer after) {
		return Consumer.super.andThen(after);
	}
}
