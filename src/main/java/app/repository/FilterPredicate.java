/*
 * Raw Predicate that matches each tested object against one fixed Task via
 * ItemRepository.isSameItem.
 */
package app.repository;

import java.util.function.Predicate;

import app.model3.SelectOption;
import app.model3.Task;

public final class FilterPredicate implements Predicate {
    public final Task task;

    public FilterPredicate(Task task) {
        this.task = task;
    }

    @Override
    public final boolean test(Object obj) {
        // Input that is not a SelectOption throws ClassCastException rather than returning false.
        return ItemRepository.isSameItem(this.task, (SelectOption) obj);
    }
}
