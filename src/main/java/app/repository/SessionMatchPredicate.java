/*
 * Adapts ResponseStore.matches to a Predicate so that findFirstMatch can pick the TabNode whose
 * question key equals the contact's phone field; non-TabNode objects throw ClassCastException.
 */
package app.repository;

import app.model.ContactInfo;
import app.model3.TabNode;

import java.util.function.Predicate;

public final class SessionMatchPredicate implements Predicate {

	public final ContactInfo key;

	public SessionMatchPredicate(ContactInfo key) {
		this.key = key;
	}

	@Override
	public final boolean test(Object object) {
		return ResponseStore.matches(this.key, (TabNode) object);
	}
}
