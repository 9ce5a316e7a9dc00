package app.common;

import java.util.function.Predicate;

/**
 * Tells whether an item is the one looked for; CollectionUtil finds with it.
 */
public interface Matcher<T> extends Predicate<T> {
    boolean matches(T item);

    @Override
    default boolean test(T item) {
        return matches(item);
    }
}
