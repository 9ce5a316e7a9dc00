/*
 * Static create casts its argument to ItemFetcher and wraps it in a ProfileGateway.
 */
package app.repository;

public abstract class GatewayFactory implements dagger.internal.Factory {
    public static ProfileGateway create(Object localEpisodeGatewayDS) {
        return new ProfileGateway((ItemFetcher)localEpisodeGatewayDS);
    }
}
