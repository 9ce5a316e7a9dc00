package app.dialog2;

import app.model.Image2;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps the Image2 whose id equals the checked button id, which was set from the item id.
 */
public final class CodeMatchPredicate implements Predicate {
    public final int id;

    public CodeMatchPredicate(int i) {
        this.id = i;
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
    public final boolean test(Object obj) {
        return RadioOptionDialog.matchesId(this.id, (Image2) obj);
    }
}
