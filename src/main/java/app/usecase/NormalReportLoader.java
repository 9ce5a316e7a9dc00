package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.BookingEntry;
import app.model3.FormField;
import app.model3.MedicalSection;
import app.model3.ObjectEntry;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.RemoteGatewayFacade;
import app.repository.SecretProvider;
import app.session2.ResultReference;
import app.session2.Session;
import app.session2.SessionLocation;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Use case that resolves a field by code, loads the worker detail for it, then builds either a
 * booking entry or a medical profile. The work runs as a task on the executor, not on the caller's
 * thread.
 */
public class NormalReportLoader {

    private final SecretProvider api;
    private final TaskExecutor store;
    private final LocalStore session;
    private final RecordLoader resultMapper;
    private final CachedRepository requestFactory;
    private final DataFetcher mediaRepository;
    private final RemoteGatewayFacade reportRepository;

    NormalReportLoader(SecretProvider api, TaskExecutor store, LocalStore session, RecordLoader resultMapper, CachedRepository requestFactory, DataFetcher mediaRepository, RemoteGatewayFacade reportRepository) {
        this.api = api;
        this.store = store;
        this.session = session;
        this.resultMapper = resultMapper;
        this.requestFactory = requestFactory;
        this.mediaRepository = mediaRepository;
        this.reportRepository = reportRepository;
    }

    /**
     * Only queues the task. The result arrives through getTitle and a failure through onError.
     */
    public void submit(String code, String title, String subtitle, String notes, String key, boolean medical, SessionCallback callback) {
        store.execute(new ReportSubmitTask(code, title, subtitle, notes, key, medical, callback));
    }

    private class ReportSubmitTask implements TaskExecutor.Task {
        private final String code;
        private final String title;
        private final String subtitle;
        private final String notes;
        private final String key;
        private final boolean medical;
        private final SessionCallback callback;
        /**
         * These are set in getName and read in getTitle. On the non-medical path results stays
         * null.
         */
        private Worker worker;
        private ObjectEntry entry;
        private List results;
        private FormField field;

        private ReportSubmitTask(String code, String title, String subtitle, String notes, String key, boolean medical, SessionCallback callback) {
            this.code = code;
            this.title = title;
            this.subtitle = subtitle;
            this.notes = notes;
            this.key = key;
            this.callback = callback;
            this.medical = medical;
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
            // fetchDetail needs both the token and the fetched field, so these three calls must
            // stay in this order.
            String token = session.getToken();
            field = mediaRepository.fetchByCode(code);
            worker = requestFactory.fetchDetail(token, field);
            if (!medical) {
                // Non-medical path: the entry pairs the loaded booking record with the secret read
                // for this key.
                String secret = api.readSecret(field, key);
                BookingEntry bookingEntry = resultMapper.loadRecord(worker, field, title, subtitle, notes, key);
                entry = new ObjectEntry(bookingEntry, secret);
            } else {
                // Medical path: the session is built from worker.getUnit(), so worker must already
                // be loaded here.
                entry = api.loadProfile(field, new Session(Session.SessionType.MEDICAL_OBJECT.toString(), worker.getUnit(), new SessionLocation(code, subtitle), new ResultReference(key, MedicalSection.REPORT), null));
                results = reportRepository.fetchItemList(field, subtitle);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

    }

}
