/*
 * Predicate over ActionResponse objects that passes each one, with the captured presenter and
 * Question, to FormPresenter.isAnswerOf; a non-ActionResponse argument throws ClassCastException.
 */
package app.checklist;

import java.util.function.Predicate;

import app.model3.ActionResponse;
import app.model3.Question;

// synthetic helper -- Predicate
public final class SectionItemPredicate implements Predicate {

    public final FormPresenter owner;

    public final Question section;

    public SectionItemPredicate(final FormPresenter reviewFormView, final Question currentSection) {
        this.owner = reviewFormView;
        this.section = currentSection;
    }

    public final boolean test(final java.lang.Object o) {
        return FormPresenter.isAnswerOf(this.owner, this.section, (ActionResponse) o);
    }
}
