/*
 * Static factory exposing ChildrenFetcher2's package-private constructor.
 */
package app.appointment;

import app.repository.PetitionListRepository;

public abstract class ChildrenFetcherFactory2 implements dagger.internal.Factory {
    public static ChildrenFetcher2 create(PetitionListRepository repository) {
        return new ChildrenFetcher2(repository);
    }
}
