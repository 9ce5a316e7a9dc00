/*
 * Builds an AnesthesiaReportLoader from seven dependencies, passed to its constructor in the order
 * they are received.
 */
package app.usecase;

import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.RemoteGatewayFacade;
import app.repository.SecretProvider;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class UserTaskFactory implements dagger.internal.Factory {

    /**
     * The parameter list and the constructor call both put SecretProvider first and
     * RemoteGatewayFacade last, so keep them in step if the constructor changes.
     */
    public static AnesthesiaReportLoader create(
            SecretProvider secretProvider,
            TaskExecutor executor,
            RecordLoader recordLoader,
            LocalStore session,
            CachedRepository prefs,
            DataFetcher dataFetcher,
            RemoteGatewayFacade remoteGateway) {

        return new AnesthesiaReportLoader(secretProvider, executor, recordLoader, session, prefs, dataFetcher, remoteGateway);
    }
}
