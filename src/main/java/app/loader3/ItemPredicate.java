/*
 * Accepts a GroupedItem whose member list contains the option id of the RecordLoader.ItemTask it
 * holds, through the task's static matchesOption. The and, negate and or overrides just use the
 * interface defaults.
 */
package app.loader3;


import java.util.function.Predicate;

import app.model3.GroupedItem;

public final class ItemPredicate implements Predicate {
    public final RecordLoader.ItemTask task;

    public ItemPredicate(RecordLoader.ItemTask itemTask) {
        this.task = itemTask;
    }

    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return RecordLoader.ItemTask.matchesOption(this.task, (GroupedItem) obj);
    }
}
