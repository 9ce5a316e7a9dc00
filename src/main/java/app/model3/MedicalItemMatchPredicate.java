/*
 * Predicate that holds one Question and passes each element, cast to ActionResponse, to
 * Question.matchesAnswer; and, negate and or only forward to the Predicate defaults. Other input
 * types throw ClassCastException.
 */
package app.model3;


import java.util.function.Predicate;

public final class MedicalItemMatchPredicate implements Predicate {
    public final Question filter;

    public MedicalItemMatchPredicate(Question filter) {
        this.filter = filter;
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
    public final boolean test(Object cat) {
        return Question.matchesAnswer(filter, (ActionResponse) cat);
    }
}
