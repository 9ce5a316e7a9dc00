/*
 * Exposes a static create that builds a LoadCaseCommand, whose constructor is package-private,
 * passing its six dependencies straight through.
 */
package app.usecase;

import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.EntryRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class ListModuleFactory implements dagger.internal.Factory {

    public static LoadCaseCommand
    create(EntryRepository remote, LocalStore idProvider,
           TaskExecutor taskRunner, RecordLoader caseLoader,
           CachedRepository requestRepository,
           DataFetcher userProvider) {

        // Arguments keep the constructor's order: remote, id provider, executor, loader,
        // repository, user provider.
        return new LoadCaseCommand(remote,
            idProvider, taskRunner,
            caseLoader, requestRepository,
            userProvider);
    }
}
