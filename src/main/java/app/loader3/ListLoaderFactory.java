/*
 * Public static factory that builds a new ListLoader on each call.
 */
package app.loader3;

import app.util2.TaskExecutor;

import app.repository.CenterListRepository;

public abstract class ListLoaderFactory implements dagger.internal.Factory {
    public static ListLoader create(TaskExecutor taskExecutor, CenterListRepository centerListRepository) {
        return new ListLoader(taskExecutor, centerListRepository);
    }
}
