/*
 * Predicate that accepts an ActionResponse whose isSuccessful returns true; other argument types
 * throw ClassCastException.
 */
package app.checklist;

import java.util.function.Predicate;

import app.model3.ActionResponse;

// synthetic helper -- Predicate
public final class FiledItemPredicate implements Predicate {

    public FiledItemPredicate() {
    }

    public final boolean test(final java.lang.Object o) {
        return ((ActionResponse) o).isSuccessful();
    }
}
