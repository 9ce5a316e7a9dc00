package app.appointment;

import dagger.internal.Factory;

/**
 * Factory for {@link ItemListLoader} instances.
 */
public abstract class ItemListLoaderFactory implements Factory {
    /**
     * Returns a loader with no repository or executor. Set both through ItemListLoaderInjector
     * before calling load.
     */
    public static ItemListLoader create() {
        return new ItemListLoader();
    }
}
