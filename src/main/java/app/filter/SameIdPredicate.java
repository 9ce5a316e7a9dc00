/*
 * Matches a SelectOption by id against one stored option through AssignedToMeFilter.sameId; an
 * argument that is not a SelectOption makes the cast throw ClassCastException.
 */
package app.filter;

import app.model3.SelectOption;

import java.util.function.Predicate;

public final class SameIdPredicate implements Predicate {
    public final SelectOption item;

    public SameIdPredicate(SelectOption selectOption) {
        this.item = selectOption;
    }

    @Override
    public final boolean test(Object itemToCompare) {
        return EpisodeFilterHandler.AssignedToMeFilter.sameId(item, (SelectOption) itemToCompare);
    }
}
