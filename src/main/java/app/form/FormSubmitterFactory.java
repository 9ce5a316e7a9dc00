/*
 * Builds a FormSubmitter from its ten constructor dependencies, passed through in the same order.
 * validator and dataSource are not set here: FormSubmitterInjector fills them afterwards, and
 * submit and SaveFormTask each need them before they run.
 */
package app.form;

import dagger.internal.Factory;
import app.events.FileManager;
import app.events.LocalStore;
import app.events.ResourceProvider;
import app.repository.ScribeDataRepository;
import app.repository.CombinedItemRepository;
import app.repository.RecordCoordinator;
import app.repository.RepositoryFacade;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class FormSubmitterFactory implements Factory {
    public static FormSubmitter create(RepositoryFacade repository, LocalStore localStore, CombinedItemRepository combinedRepository,
                                       RecordCoordinator coordinator, TaskExecutor scheduler, DataFetcher fetcher,
                                       FileManager fileManager, ResourceProvider resources, FormPhotoSender photoSender,
                                       ScribeDataRepository clinicalRepository) {
        return new FormSubmitter(repository, localStore, combinedRepository, coordinator, scheduler, fetcher,
                fileManager, resources, photoSender, clinicalRepository);
    }
}
