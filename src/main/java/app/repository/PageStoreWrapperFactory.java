package app.repository;

public abstract class PageStoreWrapperFactory implements dagger.internal.Factory {

    /**
     * Returns a new PageStoreWrapper around repository on every call.
     */
    public static PageStoreWrapper create(DocumentFetchRouter repository) {
        return new PageStoreWrapper(repository);
    }

}
