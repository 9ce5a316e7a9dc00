package app.cart;

import j$.util.function.Predicate$_CC;

import app.consent.ConsentDocument;

import java.util.function.Predicate;

public final class HasSelectedItemPredicate implements Predicate {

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
	public final boolean test(Object param) {
		// True for a signed consent document. Any non-ConsentDocument argument throws
		// ClassCastException.
		ConsentDocument prev = (ConsentDocument) param;
		return prev.isSigned();
	}
}
