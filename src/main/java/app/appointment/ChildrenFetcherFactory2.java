package app.appointment;

import app.repository.PetitionListRepository;

/**
 * Static creator for ChildrenFetcher2, whose constructor is package-private.
 */
public abstract class ChildrenFetcherFactory2 implements fa.d_2 {
    public static ChildrenFetcher2 create(PetitionListRepository repository) {
        return new ChildrenFetcher2(repository);
    }
}
