package app.repository;

import app.events.ResourceProvider;

import dagger.internal.Factory;

public abstract class SectionProviderModule implements Factory {
    /**
     * Each call builds a new provider factory, passing the arguments through in the same order.
     */
    public static SectionProviderFactory create(ListDataSource dataSource, ListProvider context, ServiceCatalog memoizedFactory, ResourceProvider resourceProvider) {
        return new SectionProviderFactory(dataSource, context, memoizedFactory, resourceProvider);
    }
}
