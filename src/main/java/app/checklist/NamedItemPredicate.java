/*
 * Predicate on strings that delegates to FormPresenter.isAnswered with the captured presenter; a
 * non-String argument throws ClassCastException.
 */
package app.checklist;

import java.util.function.Predicate;

// synthetic helper -- Predicate
public final class NamedItemPredicate implements Predicate {

    public final FormPresenter presenter;

    public NamedItemPredicate(final FormPresenter presenter) {
        this.presenter = presenter;
    }

    public final boolean test(final java.lang.Object o) {
        return FormPresenter.isAnswered(this.presenter, (String) o);
    }
}
