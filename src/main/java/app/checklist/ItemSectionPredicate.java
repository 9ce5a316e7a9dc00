/*
 * Predicate over Question.ConditionRule objects that passes each rule, with the captured presenter
 * and ActionResponse, to FormPresenter.isSameAnswerValue; a non-ConditionRule argument throws
 * ClassCastException.
 */
package app.checklist;

import java.util.function.Predicate;

import app.model3.ActionResponse;
import app.model3.Question;

// synthetic helper -- Predicate
public final class ItemSectionPredicate implements Predicate {

    public final FormPresenter presenter;

    public final ActionResponse item;

    public ItemSectionPredicate(final FormPresenter presenter, final ActionResponse currentItem) {
        this.presenter = presenter;
        this.item = currentItem;
    }

    public final boolean test(final java.lang.Object o) {
        return FormPresenter.isSameAnswerValue(this.presenter, this.item, (Question.ConditionRule) o);
    }
}
