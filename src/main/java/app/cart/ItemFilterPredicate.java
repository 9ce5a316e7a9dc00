/*
 * Casts its argument to TreatmentItem and returns PetitionCartPresenter.CartFilters.isFilterable
 * for it. Because it implements the raw Predicate, test takes Object, and any other argument type
 * throws ClassCastException.
 */
package app.cart;


import app.model3.TreatmentItem;

import java.util.function.Predicate;

public final class ItemFilterPredicate implements Predicate {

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
		TreatmentItem presenter = (TreatmentItem) paramObject;
		return PetitionCartPresenter.CartFilters.isFilterable(presenter);
	}
}
