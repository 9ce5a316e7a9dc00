package app.repository;

public abstract class RepositoryFactory implements fa.d_2 {
    /**
     * The returned repository has no dependencies yet; RepositoryInjector must set them.
     */
    public static ClinicalDataRepository2 create() {
        return new ClinicalDataRepository2();
    }
}
