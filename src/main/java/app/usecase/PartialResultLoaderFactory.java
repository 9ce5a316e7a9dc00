/*
 * A static create method builds a PartialResultLoader from its four dependencies; being in the
 * same package, it can call the package-private constructor.
 */
package app.usecase;

import dagger.internal.Factory;
import app.events.ResourceProvider;
import app.repository.ReportRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class PartialResultLoaderFactory implements Factory {
    public static PartialResultLoader create(TaskExecutor executor, ReportRepository reportRepository, DataFetcher sessionProvider, ResourceProvider resources) {
        return new PartialResultLoader(executor, reportRepository, sessionProvider, resources);
    }
}
