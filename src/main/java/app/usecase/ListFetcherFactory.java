/*
 * Builds a ListFetcher through the static create method, reaching its package-private constructor
 * from other packages.
 */
package app.usecase;

import dagger.internal.Factory;
import app.repository.RemoteGatewayFacade;
import app.util2.TaskExecutor;

public abstract class ListFetcherFactory implements Factory {
    public static ListFetcher create(final RemoteGatewayFacade repository, final TaskExecutor executor) {
        return new ListFetcher(repository, executor);
    }
}
