package app.usecase;

import app.repository.RemoteGatewayFacade;
import app.util2.TaskExecutor;

/**
 * Static factory. Each call builds a new ReportContentLoader around the given executor and gateway.
 */
public abstract class ReportContentLoaderFactory implements dagger.internal.Factory {
    public static ReportContentLoader create(TaskExecutor executor, RemoteGatewayFacade gateway) {
        return new ReportContentLoader(executor, gateway);
    }
}
