package app.repository;

public abstract class GatewayFactory2 implements fa.d_2 {

    /**
     * Returns a new PageStoreWrapper around repository on every call.
     */
    public static PageStoreWrapper create(DocumentFetchRouter repository) {
        return new PageStoreWrapper(repository);
    }

}
