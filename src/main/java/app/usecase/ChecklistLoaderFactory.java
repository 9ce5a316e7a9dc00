/*
 * Static factory that builds a ChecklistLoader from its six dependencies, forwarding them in the
 * constructor's order. The constructor is package-private, so this public method lets code
 * elsewhere obtain one.
 */
package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.CachedPatientRepository;
import app.repository.RepositoryFacade;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class ChecklistLoaderFactory implements Factory {

    public static ChecklistLoader create(TaskExecutor store, CachedPatientRepository documentRepository, RepositoryFacade repository, LocalStore session, CachedRepository requestFactory, DataFetcher mediaRepository) {
        return new ChecklistLoader(store, documentRepository, repository, session, requestFactory, mediaRepository);
    }

}
