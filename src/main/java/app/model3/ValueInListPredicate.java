/*
 * Tests whether an object, cast to String, is in a fixed list; SurgeryCase.hasSurgeryTerm applies
 * it to each procedure.
 */
package app.model3;

import java.util.List;
import java.util.function.Predicate;

public final class ValueInListPredicate implements Predicate {

    public final List values;

    public ValueInListPredicate(List values) {
        this.values = values;
    }

    @Override
    public final boolean test(Object obj) {
        return values.contains((String) obj);
    }
}
