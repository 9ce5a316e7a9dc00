/*
 * Predicate that matches a ConsentEntry whose key equals the given id; NoteListAdapter.updateItem
 * uses it to find an entry.
 */
package app.ui4;

import app.consent.ConsentEntry;


import java.util.function.Predicate;

public final class IdMatchPredicate implements Predicate {
    public final String id;

    public IdMatchPredicate(String id) {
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
    public final boolean test(Object obj) {
        // Any object other than a ConsentEntry throws ClassCastException, and a null id throws
        // NullPointerException inside hasKey.
        return NoteListAdapter.hasKey(this.id, (ConsentEntry) obj);
    }
}
