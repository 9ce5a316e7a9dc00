package app.usecase;

import fa.d_2;
import app.repository.RemoteGatewayFacade;
import app.util2.TaskExecutor;

public abstract class NamedListLoaderFactory implements d_2 {

    /**
     * Builds a new loader on each call. Nothing is shared.
     */
    public static NamedListLoader create(RemoteGatewayFacade repository, TaskExecutor store) {
        return new NamedListLoader(repository, store);
    }

}
