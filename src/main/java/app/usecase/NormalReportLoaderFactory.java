package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.RemoteGatewayFacade;
import app.repository.SecretProvider;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class NormalReportLoaderFactory implements Factory {

    /**
     * Builds a new instance on each call. Arguments go in the same order as the package-private
     * constructor, which this factory exposes outside the package.
     */
    public static NormalReportLoader create(SecretProvider api, TaskExecutor store, LocalStore session, RecordLoader resultMapper, CachedRepository requestFactory, DataFetcher mediaRepository, RemoteGatewayFacade reportRepository) {
        return new NormalReportLoader(api, store, session, resultMapper, requestFactory, mediaRepository, reportRepository);
    }

}
