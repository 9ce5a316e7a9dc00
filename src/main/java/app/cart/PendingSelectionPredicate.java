package app.cart;

import j$.util.function.Predicate$_CC;

import app.consent.ConsentSection;

import java.util.function.Predicate;

public final class PendingSelectionPredicate implements Predicate {

	public Predicate and(Predicate other) {
		return Predicate$_CC.$default$and(this, other);
	}

	public Predicate negate() {
		return Predicate$_CC.$default$negate(this);
	}

	public Predicate or(Predicate other) {
		return Predicate$_CC.$default$or(this, other);
	}

	@Override
	public final boolean test(Object paramObject) {
		// True when the section has at least one signed document. Used by ValidationStep to
		// require a signature in every section.
		ConsentSection token = (ConsentSection) paramObject;
		return NewPetitionPresenter.ValidationStep.allSelectedOrEmpty(token);
	}
}
