/*
 * Predicate that accepts attachments for which RelationMapper.matchesAge accepts the stored id.
 * The and, negate and or overrides only delegate to the interface defaults.
 */
package app.util2;


import java.util.function.Predicate;

import app.model3.Attachment;

public final class IdMatchPredicate implements Predicate {
    public final Integer id;

    public IdMatchPredicate(Integer id) {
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
    public final boolean test(Object object) {
        // The argument is cast to Attachment, so any other object type throws ClassCastException.
        return RelationMapper.matchesAge(id, (Attachment) object);
    }
}
