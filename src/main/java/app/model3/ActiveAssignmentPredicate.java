/*
 * Filters items by a fixed code: each tested object is cast to Item and passed with that code to
 * Worker.isActiveAssignment.
 */
package app.model3;

import java.util.function.Predicate;

public final class ActiveAssignmentPredicate implements Predicate {

    public final String code;

    public ActiveAssignmentPredicate(String code) {
        this.code = code;
    }

    @Override
    public final boolean test(Object obj) {
        return Worker.isActiveAssignment(code, (Item) obj);
    }
}
