package app.usecase;

import app.repository.RemoteGatewayFacade;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class ListLoaderFactory2 implements Factory {

    /**
     * Gives code outside app.usecase access to ListLoader5's package-private constructor.
     */
    public static ListLoader5 create(RemoteGatewayFacade gateway, TaskExecutor taskRunner) {
        return new ListLoader5(gateway, taskRunner);
    }
}
