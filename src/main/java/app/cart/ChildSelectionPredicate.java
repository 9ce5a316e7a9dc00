package app.cart;

import j$.util.function.Predicate$_CC;

import app.consent.ConsentDocument;

import java.util.function.Predicate;

public final class ChildSelectionPredicate implements Predicate {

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
		// True when the document has a non-empty option list, despite the predicate's name.
		ConsentDocument adapter = (ConsentDocument) paramObject;
		return NewPetitionPresenter.ValidationStep.hasUnselected(adapter);
	}
}
