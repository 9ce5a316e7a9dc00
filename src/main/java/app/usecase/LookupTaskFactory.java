/*
 * Static factory giving access to LookupService's package-private constructor, passing source then
 * executor.
 */
package app.usecase;

import dagger.internal.Factory;
import app.repository.RemoteObservationSource;
import app.util2.TaskExecutor;

public abstract class LookupTaskFactory implements Factory {


    public static LookupService createLookupTask(RemoteObservationSource lookupService, TaskExecutor executor) {
        return new LookupService(lookupService, executor);
    }

}
