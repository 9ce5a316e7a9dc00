/*
 * Predicate that is true for a PersonInfo whose int id equals the id given at construction;
 * RadioItemDialog uses it to map a checked radio id back to its item.
 */
package app.dialog2;

import app.model.PersonInfo;


import java.util.function.Predicate;

public final class IdMatchPredicate implements Predicate {
    public final int id;

    public IdMatchPredicate(int i) {
        this.id = i;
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
        return RadioItemDialog.matchesId(this.id, (PersonInfo) obj);
    }
}
