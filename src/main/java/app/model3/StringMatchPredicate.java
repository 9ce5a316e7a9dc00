package app.model3;

import java.util.function.Predicate;

/**
 * Predicate que evalúa cada texto frente a un patrón dado.
 */
public final class StringMatchPredicate implements Predicate {

    public final String pattern;

    public StringMatchPredicate(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Casts each input to String, so a non-String input throws ClassCastException.
     */
    @Override
    public final boolean test(Object o) {
        return ValidationRules.matchesValue(pattern, (String) o);
    }
}
