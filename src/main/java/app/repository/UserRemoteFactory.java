/*
 * Builds a RemoteGatewayFacade around the given RemoteApiGateway through a static create method.
 */
package app.repository;

import dagger.internal.Factory;

/**
 * Fábrica de {@link RemoteGatewayFacade}.
 */
public abstract class UserRemoteFactory implements Factory {

    public static RemoteGatewayFacade create(RemoteApiGateway gateway) {
        return new RemoteGatewayFacade(gateway);
    }
}
