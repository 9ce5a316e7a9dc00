package app.model3;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stream filter that is true when the ActionResponse element matches the filter question's answer.
 * Any other element type fails the cast.
 */
public final class MedicalItemMatchPredicate implements Predicate {
    public final Question filter;

    public MedicalItemMatchPredicate(Question filter) {
        this.filter = filter;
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
    public final boolean test(Object cat) {
        return Question.matchesAnswer(filter, (ActionResponse) cat);
    }
}
