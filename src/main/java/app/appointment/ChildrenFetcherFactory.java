/*
 * The static create builds a new ChildrenFetcher from the three dependencies on each call; because
 * it sits in the same package, it can reach the package-private constructor.
 */
package app.appointment;

import dagger.internal.Factory;
import app.repository.PetitionListRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class ChildrenFetcherFactory implements Factory {

    public static ChildrenFetcher create(PetitionListRepository session, DataFetcher fetcher,
                                         TaskExecutor executor) {
        return new ChildrenFetcher(session, fetcher, executor);
    }
}
