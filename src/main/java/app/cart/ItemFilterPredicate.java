package app.cart;

import j$.util.function.Predicate$_CC;

import app.model3.TreatmentItem;

import java.util.function.Predicate;

public final class ItemFilterPredicate implements Predicate {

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
		// Delegates to CartFilters.isFilterable. The argument must be a TreatmentItem or the cast
		// throws.
		TreatmentItem presenter = (TreatmentItem) paramObject;
		return PetitionCartPresenter.CartFilters.isFilterable(presenter);
	}
}
