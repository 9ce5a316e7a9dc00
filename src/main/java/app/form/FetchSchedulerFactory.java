/*
 * Static factory for Dagger wiring that passes the repository, executor and lookup to the
 * package-private FetchScheduler constructor.
 */
package app.form;

import dagger.internal.Factory;
import app.repository.RepositoryFacade;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class FetchSchedulerFactory implements Factory {
    public static FetchScheduler create(
        RepositoryFacade repoFacade, TaskExecutor taskExecutor, DataFetcher lookup) {
        return new FetchScheduler(
            repoFacade, taskExecutor, lookup);
    }
}
