package app.repository;

import app.events.ResourceProvider;

import app.di.Factory;

public abstract class SyncRepositoryFactory implements Factory {
    /**
     * Each call builds a new provider factory, passing the arguments through in the same order.
     */
    public static SectionProviderFactory create(ListDataSource dataSource, BaseScreenActivity context, SectionFactory memoizedFactory, ResourceProvider resourceProvider) {
        return new SectionProviderFactory(dataSource, context, memoizedFactory, resourceProvider);
    }
}
