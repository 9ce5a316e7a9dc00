package app.form;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import app.model3.ActionResponse;
import app.model3.CatalogProvider;

/**
 * Adapts matchesField for findFirstMatch: true for an unaccepted response whose text equals the
 * held code's catalog code. Elements that are not ActionResponse throw ClassCastException.
 */
public final class FieldMatchPredicate implements Predicate
{
	public final CatalogProvider field;
	
	public FieldMatchPredicate(CatalogProvider field) {
		this.field = field;
		
	}
	
	@Override
	public final boolean test(Object response) {
		return FormLoader.IndicatorFormLoader.matchesField(this.field, (ActionResponse)response);
	}

	@Override
	public Predicate and(Predicate other) {
		return Predicate$_CC.$default$and(this, other);
	}

	@Override
	public Predicate negate() {
		return Predicate$_CC.$default$negate(this);
	}

	@Override
	public Predicate or(Predicate other) {
		return Predicate$_CC.$default$or(this, other);
	}
}
