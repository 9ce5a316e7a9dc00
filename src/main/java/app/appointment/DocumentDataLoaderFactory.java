/*
 * The static create builds a new DocumentDataLoader on each call, which gives access to its
 * package-private constructor.
 */
package app.appointment;

import dagger.internal.Factory;
import app.repository.RemoteGatewayFacade;
import app.util2.TaskExecutor;

public abstract class DocumentDataLoaderFactory implements Factory {

    public static DocumentDataLoader create(TaskExecutor executor, RemoteGatewayFacade gateway) {
        return new DocumentDataLoader(executor, gateway);
    }
}
