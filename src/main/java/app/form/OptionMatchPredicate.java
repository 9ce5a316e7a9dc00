package app.form;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import app.model3.CatalogProvider;
import app.model3.SelectOption;

/**
 * Adapts matchesOption for findFirstMatch: true for an option whose label equals the held code's
 * value. Elements that are not SelectOption throw ClassCastException.
 */
public final class OptionMatchPredicate implements Predicate
{
	public final CatalogProvider option;
	
	public OptionMatchPredicate(CatalogProvider option) {
		this.option = option;
		
	}
	
	@Override
	public final boolean test(Object candidate) {
		return FormLoader.IndicatorFormLoader.matchesOption(this.option, (SelectOption)candidate);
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
