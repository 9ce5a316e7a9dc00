package app.model3;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Raw Predicate used by Status.fromId. and, or and negate delegate to the library's default
 * implementations.
 */
public final class IdMatcher implements Predicate {
	public final String  id;

	public IdMatcher(String id) {
		this.id = id;
	}

	public Predicate and(Predicate predicate) {
		return Predicate$_CC.$default$and(this, predicate);
	}

	public Predicate negate() {
		return Predicate$_CC.$default$negate(this);
	}

	public Predicate or(Predicate predicate) {
		return Predicate$_CC.$default$or(this, predicate);
	}

	@Override
	public final boolean test(Object o) {
		// Throws ClassCastException for anything other than a Status. A null id never matches.
		return Appointment2.Status.matchesId(this.id, (Appointment2.Status) o);
	}
}
