package app.repository;

import fa.d_2;

/**
 * Fábrica de {@link RemoteGatewayFacade}.
 */
public abstract class UserRemoteFactory implements d_2 {

    /**
     * Each call builds a new facade around the given gateway.
     */
    public static RemoteGatewayFacade create(RemoteApiGateway gateway) {
        return new RemoteGatewayFacade(gateway);
    }
}
