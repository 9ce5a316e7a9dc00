/*
 * Static factory for Dagger wiring. create passes its seven dependencies, in order, straight to
 * the package-private ExtendedFetcher constructor, so code in other packages can still obtain an
 * instance.
 */
package app.form;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.RemoteGatewayFacade;
import app.repository.RepositoryFacade;
import app.usecase.RecordLoader;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class ExtendedFetcherFactory implements Factory {
    public static ExtendedFetcher create(
        RepositoryFacade repoFacade,
        TaskExecutor taskExecutor,
        RecordLoader recordLoader,
        LocalStore localStore,
        CachedRepository cachedRepository,
        DataFetcher lookup,
        RemoteGatewayFacade gateway) {
        return new ExtendedFetcher(
            repoFacade, taskExecutor, recordLoader, localStore, cachedRepository,
            lookup, gateway);
    }
}
