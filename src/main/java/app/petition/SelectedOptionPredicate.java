package app.petition;

import com.zenvemex.iycp.presentation.new_petition.view.MultipleSelectionPetitionQuestionActivity;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Matches strings against a fixed filterValue through matchesQuery.
 */
public final class SelectedOptionPredicate implements Predicate {
    public final String filterValue;

    public SelectedOptionPredicate(String filterValue) {
        this.filterValue = filterValue;
    }

    public Predicate and(Predicate other) {
        return Predicate$_CC.$default$and(this, other);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate other) {
        return Predicate$_CC.$default$or(this, other);
    }

    @Override
    public final boolean test(Object obj) {
        // Arguments are cast to String, so any other type throws ClassCastException.
        return MultipleSelectionPetitionQuestionActivity.matchesQuery(filterValue, (String) obj);
    }
}
