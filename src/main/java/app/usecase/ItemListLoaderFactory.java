/*
 * Static factory that builds an ItemListLoader, exposing its package-private constructor to
 * callers outside the package.
 */
package app.usecase;

import dagger.internal.Factory;
import app.repository.RemoteGatewayFacade;
import app.util2.TaskExecutor;

public abstract class ItemListLoaderFactory implements Factory {

    public static ItemListLoader create(RemoteGatewayFacade repository, TaskExecutor store) {
        return new ItemListLoader(repository, store);
    }

}
