/*
 * Predicate that FormParser uses to find the contact whose field matches a given SelectOption.
 * test casts each element to TabNode and delegates to FormParser.matches, while and, negate and or
 * forward to the Predicate defaults.
 */
package app.form.parser;


import java.util.function.Predicate;

import app.model3.SelectOption;
import app.model3.TabNode;

public final class ItemIdPredicate implements Predicate {
    public final SelectOption target;

    public ItemIdPredicate(SelectOption selectOption) {
        this.target = selectOption;
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // An element that is not a TabNode fails this cast with ClassCastException.
        return FormParser.matches(this.target, (TabNode) obj);
    }
}
