/*
 * Static factory that builds a ServiceSubmitter from its seven dependencies, forwarding each in
 * the order the package-private constructor declares.
 */
package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.RemoteGatewayFacade;
import app.repository.SecretProvider;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class ServiceSubmitterFactory implements Factory {

    public static ServiceSubmitter create(SecretProvider api, TaskExecutor store, RecordLoader resultMapper,
                                          LocalStore session, CachedRepository requestFactory,
                                          DataFetcher mediaRepository, RemoteGatewayFacade serviceRepository) {
        // No argument is checked or replaced here; each goes to the constructor unchanged.
        return new ServiceSubmitter(api, store, resultMapper, session, requestFactory, mediaRepository, serviceRepository);
    }

}
