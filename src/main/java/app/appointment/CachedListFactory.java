package app.appointment;

import fa.d_2;

/** Factory for {@link CachedListLoader}. */
public abstract class CachedListFactory implements d_2 {

    public static CachedListLoader create() {
        // Returns an unwired loader. CachedListInjector must set its stores and executor.
        return new CachedListLoader();
    }
}
