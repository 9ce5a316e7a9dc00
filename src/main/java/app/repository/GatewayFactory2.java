package app.repository;

public abstract class GatewayFactory2 implements dagger.internal.Factory {

    /**
     * Returns a new PageStoreWrapper around repository on every call.
     */
    public static PageStoreWrapper create(DocumentFetchRouter repository) {
        return new PageStoreWrapper(repository);
    }

}
