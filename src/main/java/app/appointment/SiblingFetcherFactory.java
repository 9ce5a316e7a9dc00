/*
 * The static create builds a new SiblingFetcher from the three dependencies on each call; because
 * it sits in the same package, it can reach the package-private constructor.
 */
package app.appointment;

import dagger.internal.Factory;
import app.repository.PetitionListRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class SiblingFetcherFactory implements Factory {

    public static SiblingFetcher create(PetitionListRepository session, DataFetcher fetcher,
                                        TaskExecutor executor) {
        return new SiblingFetcher(session, fetcher, executor);
    }
}
