package app.appointment;

import fa.d_2;

/**
 * Factory for {@link ItemListLoader} instances.
 */
public abstract class ItemListLoaderFactory implements d_2 {
    /**
     * Returns a loader with no repository or executor. Set both through ItemListLoaderInjector
     * before calling load.
     */
    public static ItemListLoader create() {
        return new ItemListLoader();
    }
}
