/*
 * Predicate that matches any Option whose label equals the stored one, through
 * InterconsultationModel.isSameCode. removeSelected uses it to drop every such entry.
 */
package app.cart;

import java.util.function.Predicate;

import app.model3.Option;

public final class SameCodePredicate implements Predicate {
    public final Option code;

    public SameCodePredicate(Option appointment) {
        code = appointment;
    }

    @Override
    public final boolean test(Object obj) {
        return InterconsultationModel.isSameCode(code, (Option)obj);
    }
}
