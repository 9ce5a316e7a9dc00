/*
 * Predicate that tests each String against the held filterValue through
 * MultipleSelectionPetitionQuestionActivity.matchesQuery; the and, negate and or overrides only
 * delegate to the defaults.
 */
package app.petition;

import com.zenvemex.iycp.presentation.new_petition.view.MultipleSelectionPetitionQuestionActivity;


import java.util.function.Predicate;

public final class SelectedOptionPredicate implements Predicate {
    public final String filterValue;

    public SelectedOptionPredicate(String filterValue) {
        this.filterValue = filterValue;
    }

    public Predicate and(Predicate other) {
        return Predicate.super.and(other);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate other) {
        return Predicate.super.or(other);
    }

    @Override
    public final boolean test(Object obj) {
        // A non-String argument throws ClassCastException.
        return MultipleSelectionPetitionQuestionActivity.matchesQuery(filterValue, (String) obj);
    }
}
