package app.cart;

import j$.util.function.Predicate$_CC;

import app.model3.TreatmentItem;

import java.util.function.Predicate;

public final class RequiredItemPredicate implements Predicate {

	/**
	 * Default methods are delegated to the j$ helpers because this class implements the raw
	 * Predicate.
	 */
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
		// Any other argument type throws ClassCastException. True when the treatment item is
		// marked required.
		TreatmentItem reference = (TreatmentItem) paramObject;
		return reference.isRequired();
	}
}
