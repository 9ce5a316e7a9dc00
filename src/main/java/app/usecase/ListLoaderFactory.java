/*
 * Static factory that returns a new ListLoader built from the executor, local store, data fetcher
 * and report repository, in that order.
 */
package app.usecase;

import app.events.LocalStore;
import app.repository.ReportRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class ListLoaderFactory implements dagger.internal.Factory {

    public static ListLoader createStore(TaskExecutor taskExecutor, LocalStore localStore, DataFetcher dataFetcher, ReportRepository reportRepository) {
        return new ListLoader(taskExecutor, localStore, dataFetcher, reportRepository);
    }
}
