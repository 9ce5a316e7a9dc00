package app.util2;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import app.model3.Attachment;

/**
 * Matches attachments by id through RelationMapper. Combinators delegate to the standard defaults,
 * and test throws ClassCastException for non-Attachment input.
 */
public final class IdMatchPredicate implements Predicate {
    public final Integer id;

    public IdMatchPredicate(Integer id) {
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
    public final boolean test(Object object) {
        return RelationMapper.matchesId(id, (Attachment) object);
    }
}
