/*
 * Adapts IndicatorFormLoader.matchesOption to a Predicate, so findFirstMatch can find the option
 * whose label equals a code's message.
 */
package app.form;


import java.util.function.Predicate;

import app.model3.CatalogProvider;
import app.model3.SelectOption;

public final class OptionMatchPredicate implements Predicate
{
	public final CatalogProvider option;
	
	public OptionMatchPredicate(CatalogProvider option) {
		this.option = option;
		
	}
	
	@Override
	public final boolean test(Object candidate) {
		// Each candidate is cast to SelectOption, so an element of another type throws
		// ClassCastException.
		return FormLoader.IndicatorFormLoader.matchesOption(this.option, (SelectOption)candidate);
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
