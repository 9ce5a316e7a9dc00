/*
 * Static factory that reaches SubmitAction's package-private constructor, passing the executor and
 * local store.
 */
package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.util2.TaskExecutor;

public abstract class SubmitTaskFactory implements Factory {

    public static SubmitAction createSubmitAction(TaskExecutor executor,
                                                  LocalStore localStore) {
        return new SubmitAction(executor, localStore);
    }

}
