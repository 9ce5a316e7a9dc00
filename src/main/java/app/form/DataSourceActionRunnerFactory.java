/*
 * Builds a new DataSourceActionRunner from the scheduler and note repository passed in, on each
 * call.
 */
package app.form;

import dagger.internal.Factory;
import app.repository.NoteSyncRepository;
import app.util2.TaskExecutor;

public abstract class DataSourceActionRunnerFactory implements Factory {
    public static DataSourceActionRunner create(TaskExecutor scheduler, NoteSyncRepository repository) {
        return new DataSourceActionRunner(scheduler, repository);
    }
}
