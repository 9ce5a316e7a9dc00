/*
 * Builds a SubmitCommand from an executor and a gateway through a static method, since its
 * constructor is package-private.
 */
package app.usecase;

import app.repository.RemoteGatewayFacade;
import app.util2.TaskExecutor;

public abstract class SubmitCommandFactory implements dagger.internal.Factory {
    public static SubmitCommand
    create(TaskExecutor taskRunner, RemoteGatewayFacade remote) {
        return new SubmitCommand(taskRunner, remote);
    }
}
