/*
 * Adapts IndicatorFormLoader.matchesField to a Predicate, so CollectionUtils.findFirstMatch can
 * pick the first unaccepted response whose text equals a code's catalog code.
 */
package app.form;


import java.util.function.Predicate;

import app.model3.ActionResponse;
import app.model3.CatalogProvider;

public final class FieldMatchPredicate implements Predicate
{
	public final CatalogProvider field;
	
	public FieldMatchPredicate(CatalogProvider field) {
		this.field = field;
		
	}
	
	@Override
	public final boolean test(Object response) {
		// Each candidate is cast to ActionResponse, so an element of another type throws
		// ClassCastException.
		return FormLoader.IndicatorFormLoader.matchesField(this.field, (ActionResponse)response);
	}

	@Override
	public Predicate and(Predicate other) {
		return Predicate.super.and(other);
	}

	@Override
	public Predicate negate() {
		return Predicate.super.negate();
	}

	@Override
	public Predicate or(Predicate other) {
		return Predicate.super.or(other);
	}
}
