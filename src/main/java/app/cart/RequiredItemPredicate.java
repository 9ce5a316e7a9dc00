package app.cart;


import app.model3.TreatmentItem;

import java.util.function.Predicate;

public final class RequiredItemPredicate implements Predicate {

	/**
	 * Default methods are delegated to the java helpers because this class implements the raw
	 * Predicate.
	 */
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
		// Any other argument type throws ClassCastException. True when the treatment item is
		// marked required.
		TreatmentItem reference = (TreatmentItem) paramObject;
		return reference.isRequired();
	}
}
