package app.list;

import java.util.function.Predicate;

import app.templates.Template;

/**
 * Keeps items whose isChecked is true. Anything that is not a Template throws ClassCastException.
 */
public final class CheckedPredicate implements Predicate {

    @Override
    public final boolean test(Object t) {
        return ((Template) t).isChecked();
    }
}
