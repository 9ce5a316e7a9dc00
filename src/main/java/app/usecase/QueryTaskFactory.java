/*
 * Static factory that builds a SummaryLoader, taking the combined item repository before the task
 * executor.
 */
package app.usecase;

import dagger.internal.Factory;
import app.repository.CombinedItemRepository;
import app.util2.TaskExecutor;

public abstract class QueryTaskFactory implements Factory {

    public static SummaryLoader createSummaryLoader(CombinedItemRepository service,
                                                    TaskExecutor executor) {
        return new SummaryLoader(service, executor);
    }

}
