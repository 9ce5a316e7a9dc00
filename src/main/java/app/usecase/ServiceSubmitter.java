/*
 * Gathers everything a service entry needs for a code, as one TaskExecutor task. submit queues a
 * ServiceSubmitTask. Its getName resolves the FormField, fetches the Worker with the session
 * token, reads a secret and loads a BookingEntry, then pairs the two in an ObjectEntry. Finally it
 * fetches an item list. getTitle passes the worker, field, entry and list to
 * SessionCallback.onResult.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.BookingEntry;
import app.model3.FormField;
import app.model3.ObjectEntry;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.RemoteGatewayFacade;
import app.repository.SecretProvider;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ServiceSubmitter {

    private final SecretProvider api;
    private final TaskExecutor store;
    private final RecordLoader resultMapper;
    private final LocalStore session;
    private final CachedRepository requestFactory;
    private final DataFetcher mediaRepository;
    private final RemoteGatewayFacade serviceRepository;

    /**
     * Package-private; ServiceSubmitterFactory.create builds it from outside the package.
     */
    ServiceSubmitter(SecretProvider api, TaskExecutor store, RecordLoader resultMapper, LocalStore session, CachedRepository requestFactory, DataFetcher mediaRepository, RemoteGatewayFacade serviceRepository) {
        this.api = api;
        this.store = store;
        this.resultMapper = resultMapper;
        this.session = session;
        this.requestFactory = requestFactory;
        this.mediaRepository = mediaRepository;
        this.serviceRepository = serviceRepository;
    }

    public void submit(String code, String title, String subtitle, String notes, String key, boolean reload, SessionCallback callback) {
        store.execute(new ServiceSubmitTask(code, title, subtitle, notes, key, callback));
    }

    private class ServiceSubmitTask implements TaskExecutor.Task {
        private final String code;
        private final String title;
        private final String subtitle;
        private final String notes;
        private final String key;
        private final SessionCallback callback;
        /**
         * These four fields start null and are filled in order by getName; getTitle reports all
         * four together.
         */
        private FormField field;
        private Worker worker;
        private ObjectEntry entry;
        private List results;

        private ServiceSubmitTask(String code, String title, String subtitle, String notes, String key, SessionCallback callback) {
            this.callback = callback;
            this.key = key;
            this.code = code;
            this.title = title;
            this.subtitle = subtitle;
            this.notes = notes;
        }

        @Override
        public void getTitle() {
            callback.onResult(worker, field, entry, results);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            String token = session.getToken();
            // field is needed by every later call and worker is needed by loadRecord, so these two
            // must come first.
            field = mediaRepository.fetchByCode(code);
            worker = requestFactory.fetchDetail(token, field);
            // If readKey throws, loadRecord never runs and no entry is built. The same holds for
            // each later step, so a failure leaves the remaining fields as they were.
            String secret = api.readKey(field, subtitle, key);
            BookingEntry bookingEntry = resultMapper.loadRecord(worker, field, title, subtitle, notes, key);
            entry = new ObjectEntry(bookingEntry, secret);
            // The item list is keyed by the same field and subtitle, not by the title or the
            // notes.
            results = serviceRepository.fetchItemList(field, subtitle);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}
