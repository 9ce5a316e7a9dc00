package app.repository;

public abstract class RepositoryFactory implements dagger.internal.Factory {
    /**
     * The returned repository has no dependencies yet; RepositoryInjector must set them.
     */
    public static ClinicalDataRepository2 create() {
        return new ClinicalDataRepository2();
    }
}
