/*
 * Static factory that builds a ShiftReportBuilder by calling its package-private constructor. Its
 * parameter order matches the constructor: the resolver and list repository first, then the
 * TaskExecutor, then the DataFetcher.
 */
package app.usecase;

import app.repository.CachedListRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class ShiftReportBuilderFactory implements Factory {

    public static ShiftReportBuilder create(ItemResolver shiftRepository, CachedListRepository recordRepository, TaskExecutor taskRunner, DataFetcher sessionProvider) {
        return new ShiftReportBuilder(shiftRepository, recordRepository, taskRunner, sessionProvider);
    }
}
