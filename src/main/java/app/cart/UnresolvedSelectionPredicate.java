package app.cart;

import j$.util.function.Predicate$_CC;

import app.consent.ConsentSection;

import java.util.function.Predicate;

public final class UnresolvedSelectionPredicate implements Predicate {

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
		// True when any document in the section has options. ValidationStep lets the move pass
		// only if some section does.
		ConsentSection manager = (ConsentSection) paramObject;
		return NewPetitionPresenter.ValidationStep.anyUnselected(manager);
	}
}
