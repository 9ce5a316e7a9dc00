/*
 * Builds a StudyRequestDispatcher through the static create method, giving other packages access
 * to its package-private constructor. The arguments go through in constructor order, so the
 * RecordLoader passed here becomes the dispatcher's builder and the ProfileGateway becomes its
 * study store.
 */
package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.ProfileGateway;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class StudyRequestDispatcherFactory implements Factory {
    public static StudyRequestDispatcher create(
            final TaskExecutor executor,
            final RecordLoader recordLoader,
            final LocalStore sessionManager,
            final ProfileGateway profileGateway,
            final CachedRepository dataStore,
            final DataFetcher userProvider
    ) {
        return new StudyRequestDispatcher(
                executor,
                recordLoader,
                sessionManager,
                profileGateway,
                dataStore,
                userProvider
        );
    }
}
