/*
 * Builds a CachedListLoader with no dependencies set; CachedListInjector must fill its fields
 * before the loader is used.
 */
package app.appointment;

import dagger.internal.Factory;

/** Factory for {@link CachedListLoader}. */
public abstract class CachedListFactory implements Factory {

    public static CachedListLoader create() {
        return new CachedListLoader();
    }
}
