package app.repository;

import dagger.internal.Factory;

public abstract class CachedRepositoryModule implements Factory {
    /**
     * Exposes the package-private CachedRepository2 constructor; a new instance per call.
     */
    public static CachedRepository2 create(ClinicalRepository remote, ItemLocalSource localCache) {
        return new CachedRepository2(remote, localCache);
    }
}
