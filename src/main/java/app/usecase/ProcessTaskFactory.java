/*
 * Static factory that builds an AccessChecker from a task executor and the local store.
 */
package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.util2.TaskExecutor;

public abstract class ProcessTaskFactory implements Factory {

    public static AccessChecker createTask(TaskExecutor executor,
                                           LocalStore settings) {
        return new AccessChecker(executor, settings);
    }

}
