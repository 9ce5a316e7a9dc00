/*
 * Static factory that builds a NamedListLoader, exposing its package-private constructor to code
 * outside the package.
 */
package app.usecase;

import dagger.internal.Factory;
import app.repository.RemoteGatewayFacade;
import app.util2.TaskExecutor;

public abstract class NamedListLoaderFactory implements Factory {

    public static NamedListLoader create(RemoteGatewayFacade repository, TaskExecutor store) {
        return new NamedListLoader(repository, store);
    }

}
