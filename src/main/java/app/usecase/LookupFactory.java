/*
 * Static factory that builds a LookupExecutor from its five dependencies. It gives code outside
 * the package access to LookupExecutor's package-private constructor.
 */
package app.usecase;

import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.ReportRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class LookupFactory implements dagger.internal.Factory {

    public static LookupExecutor createLookup(TaskExecutor taskExecutor, ReportRepository reportRepo, LocalStore localStore, CachedRepository cachedRepo, DataFetcher dataSource) {
        return new LookupExecutor(taskExecutor, reportRepo, localStore, cachedRepo, dataSource);
    }
}
