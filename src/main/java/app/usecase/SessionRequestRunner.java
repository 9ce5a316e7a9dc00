/*
 * Runs a background lookup for one account and key, and returns the executor's long handle so the
 * caller can pass it to scheduleSync later. RequestTask first reads the patient state and, if
 * asked, purges a cached entry. It then resolves the user detail from the session token and
 * finally asks the patient repository for the data. getTitle hands all three results to onLoaded.
 * onError passes onFailed whatever state and user detail getName had already set.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.CountedList;
import app.model3.Department;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.prescription.ExpiryTracker;
import app.repository.CachedRepository;
import app.repository.CachedPatientRepository;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Fetches data for an account in the background and reports it
 * to a {@link RequestCallback}.
 */
public class SessionRequestRunner {

    private final CachedPatientRepository api;
    private final TaskExecutor executor;
    private final ExpiryTracker cache;
    private final CachedRepository prefs;
    private final LocalStore session;
    private final SettingsRepository repository;

    SessionRequestRunner(
            CachedPatientRepository api,
            TaskExecutor executor,
            ExpiryTracker cache,
            CachedRepository prefs,
            LocalStore session,
            SettingsRepository repository) {

        this.api = api;
        this.executor = executor;
        this.cache = cache;
        this.prefs = prefs;
        this.session = session;
        this.repository = repository;
    }

    /**
     * Passes the given value to the executor's removeTask, which takes the same kind of long that
     * fetchRemote returns.
     */
    public void scheduleSync(long millis) {
        executor.removeTask(millis);
    }

    public long fetchRemote(
            boolean enabled,
            FormField account,
            String key,
            int attempts,
            SearchFilter options,
            RequestCallback callback) {

        RequestTask task = new RequestTask(enabled, account, key, attempts, options, callback);
        return executor.execute(task);
    }

    private class RequestTask implements TaskExecutor.Task {

        private final boolean enabled;
        private final FormField account;
        private final int attempts;
        private final SearchFilter options;
        private final String key;
        private final RequestCallback callback;

        /**
         * These three fields are filled in one after another by getName, and whichever are still
         * unset when an error occurs stay null.
         */
        private Worker request;
        private Department.PatientType patientType;
        private CountedList task;

        private RequestTask(
                boolean enabled,
                FormField account,
                String key,
                int attempts,
                SearchFilter options,
                RequestCallback callback) {

            this.enabled = enabled;
            this.account = account;
            this.callback = callback;
            this.attempts = attempts;
            this.options = options;
            this.key = key;
        }

        @Override
        public void getTitle() {
            // Here task is the fetched CountedList, not a TaskExecutor task.
            callback.onLoaded(request, patientType, task);
        }

        @Override
        public void onError(DataSourceException e) {
            // If getSessionState throws, request and patientType are both null here. If
            // fetchDetail throws, only patientType is set. If getOrFetch throws, both are set.
            callback.onFailed(request, patientType, e.getSourceError());
        }

        /**
         * The steps depend on each other: patientType feeds both the on-site purge check and
         * getOrFetch, the purge runs before the fetch, and request must be resolved before
         * getOrFetch can use it.
         */
        @Override
        public void getName() throws DataSourceException {

            // Get the patient state
            patientType = repository.getSessionState(account.getDescription(), key);

            // If enabled and the patient requires on-site presence, purge the cached entry
            if (enabled && Department.requiresOnSitePresence(key, patientType))
                cache.clearEntry(account.getDescription(), key);

            // Get user data
            String token = session.getToken();
            // The detail is looked up with the token read at run time, not the one present when
            // fetchRemote was called.
            request = prefs.fetchDetail(token, account);

            // Fetch the information
            task = api.getOrFetch(enabled, request, account, key, patientType, attempts, options);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Both methods receive the patient state and user detail. onFailed gets only what getName set
     * before it failed, so either value may be null.
     */
    public interface RequestCallback {
        void onLoaded(Worker request, Department.PatientType patientType, CountedList task);
        void onFailed(Worker request, Department.PatientType patientType, ErrorInfo error);
    }
}
