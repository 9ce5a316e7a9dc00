/*
 * Unsigns the first document of a ConsentSection through AutoSelectStep.clearEntries;
 * AutoSelectStep.run applies it to each section when items are missing.
 */
package app.cart;


import java.util.function.Consumer;

import app.consent.ConsentSection;

public final class SelectAllConsumer implements Consumer {

	@Override
	public final void accept(Object param) {
		NewPetitionPresenter.AutoSelectStep.clearEntries((ConsentSection) param);
	}

	public Consumer andThen(Consumer after) {
		return Consumer.super.andThen(after);
	}
}
