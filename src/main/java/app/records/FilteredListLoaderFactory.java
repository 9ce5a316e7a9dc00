/*
 * Builds a FilteredListLoader, whose constructor is package-private, passing executor, session
 * store, both repositories and remote source through in the constructor's order.
 */
package app.records;

import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.CachedPatientRepository;
import app.repository.RemoteReportSource;
import app.util2.TaskExecutor;

import dagger.internal.Factory;

public abstract class FilteredListLoaderFactory implements Factory {
    public static FilteredListLoader create(TaskExecutor executor, LocalStore session, CachedRepository store, CachedPatientRepository resolver, RemoteReportSource gateway) {
        return new FilteredListLoader(executor, session, store, resolver, gateway);
    }
}
