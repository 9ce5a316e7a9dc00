package app.repository;

import dagger.internal.Factory;

public abstract class CachedRepositoryModule implements Factory {
    /**
     * Exposes the package-private CachedClinicalRepository constructor; a new instance per call.
     */
    public static CachedClinicalRepository create(ClinicalRepository remote, ItemLocalSource localCache) {
        return new CachedClinicalRepository(remote, localCache);
    }
}
