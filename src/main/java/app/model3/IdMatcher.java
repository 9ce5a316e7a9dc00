/*
 * Tests an Encounter.Status against a fixed id through Encounter.Status.matchesId. and, negate and
 * or only delegate to Predicate's defaults.
 */
package app.model3;


import java.util.function.Predicate;

public final class IdMatcher implements Predicate {
	public final String  id;

	public IdMatcher(String id) {
		this.id = id;
	}

	public Predicate and(Predicate predicate) {
		return Predicate.super.and(predicate);
	}

	public Predicate negate() {
		return Predicate.super.negate();
	}

	public Predicate or(Predicate predicate) {
		return Predicate.super.or(predicate);
	}

	@Override
	public final boolean test(Object o) {
		return Encounter.Status.matchesId(this.id, (Encounter.Status) o);
	}
}
