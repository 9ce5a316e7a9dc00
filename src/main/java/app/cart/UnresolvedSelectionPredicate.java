/*
 * Tests a ConsentSection through ValidationStep.anyUnselected, which is true when some document in
 * it has a non-empty option list; ValidationStep.run allows the move only if some section passes.
 */
package app.cart;


import app.consent.ConsentSection;

import java.util.function.Predicate;

public final class UnresolvedSelectionPredicate implements Predicate {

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
		ConsentSection manager = (ConsentSection) paramObject;
		return NewPetitionPresenter.ValidationStep.anyUnselected(manager);
	}
}
