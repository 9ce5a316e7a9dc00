/*
 * Static creation point for LoadTaskRunner, passing the clinical repository, the session store and
 * the task executor to its package-private constructor.
 */
package app.petition.data;

import app.events.LocalStore;
import app.repository.ClinicalDataRepository;
import app.util2.TaskExecutor;

import dagger.internal.Factory;

public abstract class LoadTaskFactory implements Factory {

    public static LoadTaskRunner create(ClinicalDataRepository dataSource, LocalStore sessionStore, TaskExecutor taskQueue) {
        return new LoadTaskRunner(dataSource, sessionStore, taskQueue);
    }
}
