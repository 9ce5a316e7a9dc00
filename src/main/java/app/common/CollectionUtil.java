package app.common;

import java.util.Collection;
import java.util.function.Predicate;

/**
 * Finds in collections; a null collection or no match gives null.
 */
public abstract class CollectionUtil {

    public static <T> T find(Collection<T> items, Predicate<? super T> matcher) {
        if (items != null) {
            for (T item : items) {
                if (matcher.test(item)) {
                    return item;
                }
            }
        }
        return null;
    }

    public static <T> T findFirst(Collection<T> items, Predicate<? super T> matcher) {
        return find(items, matcher);
    }
}
