/*
 * Filters items by a fixed code: each tested object is cast to Item and passed with that code to
 * Worker.isAssignmentCode.
 */
package app.model3;

import java.util.function.Predicate;

public final class AssignmentCodePredicate implements Predicate {

    public final String code;

    public AssignmentCodePredicate(String code) {
        this.code = code;
    }

    @Override
    public final boolean test(Object obj) {
        return Worker.isAssignmentCode(code, (Item) obj);
    }
}
