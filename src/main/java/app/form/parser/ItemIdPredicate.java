package app.form.parser;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import app.model3.SelectOption;
import app.model3.TabNode;

/**
 * Matches a TabNode whose field description equals the target option's id.
 */
public final class ItemIdPredicate implements Predicate {
    public final SelectOption target;

    public ItemIdPredicate(SelectOption selectOption) {
        this.target = selectOption;
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // Elements must be TabNode; anything else throws ClassCastException.
        return FormParser.matches(this.target, (TabNode) obj);
    }
}
