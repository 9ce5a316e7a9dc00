/*
 * Predicate that is true for an Image2 whose int id equals the id given at construction;
 * RadioOptionDialog uses it to map a checked radio id back to its item.
 */
package app.dialog2;

import app.model.Image2;


import java.util.function.Predicate;

public final class CodeMatchPredicate implements Predicate {
    public final int id;

    public CodeMatchPredicate(int i) {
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
        return RadioOptionDialog.matchesId(this.id, (Image2) obj);
    }
}
