/*
 * Tests a ConsentSection through ValidationStep.allSelectedOrEmpty, which is true when at least
 * one of its documents is signed; ValidationStep.run requires this of every section.
 */
package app.cart;


import app.consent.ConsentSection;

import java.util.function.Predicate;

public final class PendingSelectionPredicate implements Predicate {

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
		ConsentSection token = (ConsentSection) paramObject;
		return NewPetitionPresenter.ValidationStep.allSelectedOrEmpty(token);
	}
}
