/*
 * Static creator that wraps a KitRepository in a new ResultGateway.
 */
package app.gateway;

import kit.datasource.KitRepository;

public abstract class ResultGatewayFactory implements dagger.internal.Factory {
    public static ResultGateway create(KitRepository kit){
        return new ResultGateway(kit);
    }
}
