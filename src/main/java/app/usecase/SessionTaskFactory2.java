package app.usecase;

import app.repository.RemoteGatewayFacade;
import app.util2.TaskExecutor;

/**
 * Static factory. Each call builds a new DetailLoader2 around the given executor and gateway.
 */
public abstract class SessionTaskFactory2 implements dagger.internal.Factory {
    public static DetailLoader2 create(TaskExecutor executor, RemoteGatewayFacade gateway) {
        return new DetailLoader2(executor, gateway);
    }
}
