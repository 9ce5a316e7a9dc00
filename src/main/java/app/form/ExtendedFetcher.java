/*
 * Gathers, on the TaskExecutor, everything a form screen needs for one item and delivers it to a
 * SessionCallback in a single onResult call. The task resolves the account from the category code,
 * then loads worker detail from the cache using the locally stored token. It builds the response
 * either as a MEDICAL_OBJECT session that the repository fetches and caches, or as an ObjectEntry
 * that pairs a loaded booking record with patient detail. Finally it fetches the item list for the
 * account. Each step uses the account or worker from earlier steps, and any DataSourceException
 * ends the chain and goes to onError.
 */
package app.form;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.BookingEntry;
import app.model3.FormField;
import app.model3.MedicalSection;
import app.model3.ObjectEntry;
import app.model3.Patient;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.RemoteGatewayFacade;
import app.repository.RepositoryFacade;
import app.session2.ResultReference;
import app.session2.Session;
import app.session2.SessionTarget;
import app.usecase.RecordLoader;
import app.usecase.SessionCallback;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

public class ExtendedFetcher {
    private final RepositoryFacade repository;
    private final TaskExecutor executor;
    private final RecordLoader recordLoader;
    private final LocalStore localStore;
    private final CachedRepository cache;
    private final DataFetcher lookup;
    private final RemoteGatewayFacade gateway;

    private class ExtendedFetchTask implements TaskExecutor.Task {
        private final String id;
        private final SessionCallback callback;
        private final String category;
        private final String filter;
        private final String token;
        private final String code;
        private final boolean medicalObject;

        private List items;
        private Worker session;
        private FormField account;
        private ObjectEntry response;

        private ExtendedFetchTask(
            String id,
            SessionCallback sessionCallback,
            String category,
            String filter,
            String token,
            String code,
            boolean medicalObject) {
            this.callback = sessionCallback;
            this.id = id;
            this.category = category;
            this.filter = filter;
            this.token = token;
            this.code = code;
            this.medicalObject = medicalObject;
        }

        /**
         * The four values are filled in by getName and are delivered together.
         */
        @Override
        public void getTitle() {
            callback.onResult(
                session, account, response, items);
        }

        @Override
        public void onError(
            DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // This local token is the stored one and is used only for the cache lookup;
            // this.token, the sessionId passed to submitExtended, feeds the session target, the
            // record loader and the item list.
            String token = localStore.getToken();
            account =
                lookup.fetchByCode(category);
            session =
                cache.fetchDetail(token, account);
            // A medical object is fetched as a whole through a typed Session; any other item is
            // assembled from the patient detail and the booking record.
            if (medicalObject) {
                response =
                    repository.fetchAndCache(
                        account,
                        new Session(
                            Session.SessionType.MEDICAL_OBJECT
                                .toString(),
                            session.getUnit(),
                            new SessionTarget(
                                category, this.token),
                            new ResultReference(
                                id, MedicalSection.FORM),
                            null));
            } else {
                Patient patient =
                    repository.loadDetail(account, id);
                BookingEntry bookingEntry =
                    recordLoader.loadRecord(
                        session, account, filter, this.token,
                        code, id);
                response =
                    new ObjectEntry(bookingEntry, patient);
            }
            // The item list is fetched in both branches, after the response has been built.
            items =
                gateway.fetchItemList(
                    account, this.token);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    ExtendedFetcher(
        RepositoryFacade repoFacade,
        TaskExecutor taskExecutor,
        RecordLoader loader,
        LocalStore localStore,
        CachedRepository cachedRepository,
        DataFetcher lookup,
        RemoteGatewayFacade gateway) {
        this.repository = repoFacade;
        this.executor = taskExecutor;
        this.recordLoader = loader;
        this.localStore = localStore;
        this.cache = cachedRepository;
        this.lookup = lookup;
        this.gateway = gateway;
    }

    public void submitExtended(
        String category,
        String categoryId,
        String sessionId,
        String recordId,
        String itemId,
        boolean medicalObject,
        SessionCallback sessionCallback) {
        // Arguments are renamed on the way in: categoryId becomes the task's filter, sessionId its
        // token, recordId its code and itemId its id.
        executor.execute(
            new ExtendedFetchTask(
                itemId,
                sessionCallback,
                category,
                categoryId,
                sessionId,
                recordId,
                medicalObject));
    }
}
