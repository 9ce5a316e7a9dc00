/*
 * Accepts a GroupedItem whose member list contains the category option id of the DetailLoadTask it
 * holds, by calling the task's static matchesOption. The and, negate and or overrides only defer
 * to the interface defaults.
 */
package app.loader3;


import java.util.function.Predicate;

import app.model3.GroupedItem;

public final class DetailPredicate implements Predicate {
    public final DetailLoader.DetailLoadTask task;

    public DetailPredicate(DetailLoader.DetailLoadTask detailLoadTask) {
        this.task = detailLoadTask;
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
        return DetailLoader.DetailLoadTask.matchesOption(this.task, (GroupedItem) obj);
    }
}
