/*
 * Predicate over ActionResponse objects that delegates to FormPresenter.matchesKey with the stored
 * identifier; a non-ActionResponse argument throws ClassCastException.
 */
package app.checklist;

import java.util.function.Predicate;

import app.model3.ActionResponse;

// synthetic helper -- Predicate
public final class CodePredicate implements Predicate {

    public final String appointmentId;

    public CodePredicate(final String appointmentListId) {
        this.appointmentId = appointmentListId;
    }

    public final boolean test(final java.lang.Object o) {
        return FormPresenter.matchesKey(this.appointmentId, (ActionResponse) o);
    }
}
