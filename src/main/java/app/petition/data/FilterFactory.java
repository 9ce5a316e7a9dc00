/*
 * Builds a ListFilter with the given executor through its package-private constructor.
 */
package app.petition.data;

import dagger.internal.Factory;

import app.util2.TaskExecutor;

public abstract class FilterFactory implements Factory {

    public static ListFilter create(TaskExecutor executor) {
        return new ListFilter(executor);
    }

}
