/*
 * Gives other packages access to the package-private RecordListLoader constructor through the
 * static create method.
 */
package app.usecase;

import dagger.internal.Factory;
import app.repository.RemoteGatewayFacade;
import app.util2.TaskExecutor;

public abstract class RecordListLoaderFactory implements Factory {
    public static RecordListLoader create(final RemoteGatewayFacade repository, final TaskExecutor executor) {
        return new RecordListLoader(repository, executor);
    }
}
