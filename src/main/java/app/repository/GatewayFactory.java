package app.repository;

public abstract class GatewayFactory implements fa.d_2 {
    /**
     * The argument is cast to ItemFetcher; any other type throws ClassCastException.
     */
    public static ProfileGateway create(Object localEpisodeGatewayDS) {
        return new ProfileGateway((ItemFetcher)localEpisodeGatewayDS);
    }
}
