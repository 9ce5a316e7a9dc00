/*
 * Builds a SurgeryChecklistLoader from its seven collaborators, passing them unchanged and in the
 * constructor's order. The constructor is package-private, and this factory reaches it from the
 * same package.
 */
package app.form;

import app.events.LocalStore;
import app.repository.CachedPatientRepository;
import app.repository.RemoteGatewayFacade;
import app.repository.RepositoryFacade;
import app.repository.ResultService;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

import dagger.internal.Factory;

public abstract class SurgeryChecklistLoaderFactory implements Factory
{
    public static SurgeryChecklistLoader create(final TaskExecutor taskExecutor, final CachedPatientRepository documentRepository2, final RepositoryFacade repositoryFacade, final LocalStore localStore, final ResultService resultService, final DataFetcher dataFetcher, final RemoteGatewayFacade remoteGatewayFacade) {
        return new SurgeryChecklistLoader(taskExecutor, documentRepository2, repositoryFacade, localStore, resultService, dataFetcher, remoteGatewayFacade);
    }
}
