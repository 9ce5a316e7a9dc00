/*
 * Predicate that accepts attachments for which RelationMapper.matchesSex accepts the stored sex.
 * The and, negate and or overrides only delegate to the interface defaults.
 */
package app.util2;


import java.util.function.Predicate;

import app.model3.Attachment;
import app.model3.Sex;

public final class TargetMatchPredicate implements Predicate {
    public final Sex sex;

    public TargetMatchPredicate(Sex sex) {
        this.sex = sex;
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
        return RelationMapper.matchesSex(sex, (Attachment) object);
    }
}
