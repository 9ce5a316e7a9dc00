/*
 * Tests a ConsentDocument through ValidationStep.hasUnselected, which is true when the document's
 * option list is not empty; ValidationStep uses it with anyMatch over a section's documents.
 */
package app.cart;


import app.consent.ConsentDocument;

import java.util.function.Predicate;

public final class ChildSelectionPredicate implements Predicate {

	public Predicate and(Predicate other) {
		return Predicate.super.and(other);
	}

	public Predicate negate() {
		return Predicate.super.negate();
	}

	public Predicate or(Predicate other) {
		return Predicate.super.or(other);
	}

	@Override
	public final boolean test(Object paramObject) {
		ConsentDocument adapter = (ConsentDocument) paramObject;
		return NewPetitionPresenter.ValidationStep.hasUnselected(adapter);
	}
}
