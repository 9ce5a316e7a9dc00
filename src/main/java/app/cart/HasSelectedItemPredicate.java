/*
 * Tests whether a ConsentDocument is signed; ValidationStep uses it with anyMatch to find sections
 * holding a signed document. Any other argument type throws ClassCastException.
 */
package app.cart;


import app.consent.ConsentDocument;

import java.util.function.Predicate;

public final class HasSelectedItemPredicate implements Predicate {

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
	public final boolean test(Object param) {
		ConsentDocument prev = (ConsentDocument) param;
		return prev.isSigned();
	}
}
