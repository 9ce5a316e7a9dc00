/*
 * Builds a new DataSourceBatchRunner from the scheduler and repository facade passed in, on each
 * call.
 */
package app.form;

import dagger.internal.Factory;
import app.repository.RepositoryFacade;
import app.util2.TaskExecutor;

public abstract class DataSourceBatchRunnerFactory implements Factory {
    public static DataSourceBatchRunner create(TaskExecutor scheduler, RepositoryFacade repository) {
        return new DataSourceBatchRunner(scheduler, repository);
    }
}
