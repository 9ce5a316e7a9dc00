package app.repository;

import dagger.internal.Factory;

public abstract class CachedClinicalRepositoryFactory implements Factory {
    /**
     * Exposes the package-private CachedClinicalRepository constructor; a new instance per call.
     */
    public static CachedClinicalRepository create(ClinicalRepository remote, ItemLocalSource localCache) {
        return new CachedClinicalRepository(remote, localCache);
    }
}
