/*
 * Loads a CountedList of rooms for a form field and search filter on the TaskExecutor and reports
 * the list with its items. loadRooms queues a SurgeryRoomTask. Its getName may first clear an
 * ExpiryTracker entry, then loads the field's Worker using the session token. It then calls
 * CachedPatientRepository.getOrFetch with the same logEnabled flag, the flags and the criteria.
 * getTitle reports the CountedList and its items, and onError passes the source error to
 * onLoadFailed.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.CountedList;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.prescription.ExpiryTracker;
import app.repository.CachedRepository;
import app.repository.CachedPatientRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class SurgeryRoomLoader {
    private final TaskExecutor executor;
    private final CachedPatientRepository remoteService;
    private final ExpiryTracker analytics;
    private final CachedRepository dataStore;
    private final LocalStore sessionManager;

    SurgeryRoomLoader(final TaskExecutor executor, final CachedPatientRepository remoteService, final ExpiryTracker analytics, final CachedRepository dataStore, final LocalStore sessionManager) {
        this.executor = executor;
        this.remoteService = remoteService;
        this.analytics = analytics;
        this.dataStore = dataStore;
        this.sessionManager = sessionManager;
    }

    public void loadRooms(final boolean logEnabled, final FormField request, final SearchFilter criteria, final int flags, final SurgeryRoomCallback callback) {
        executor.execute(new SurgeryRoomTask(logEnabled, request, criteria, flags, callback));
    }

    private class SurgeryRoomTask implements TaskExecutor.Task {
        private final boolean logEnabled;
        private final FormField request;
        private final SearchFilter criteria;
        private final int flags;
        private final SurgeryRoomCallback callback;
        /**
         * Set in getName and read in getTitle, which calls getItems on it, so getTitle needs a
         * non-null room.
         */
        private CountedList room;

        private SurgeryRoomTask(final boolean logEnabled, final FormField request, final SearchFilter criteria, final int flags, final SurgeryRoomCallback callback) {
            this.logEnabled = logEnabled;
            this.request = request;
            this.criteria = criteria;
            this.flags = flags;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // The items are read from room when the result is reported, not kept in a separate
            // field.
            callback.onRoomLoaded(room, room.getItems());
        }

        @Override
        public void onError(final DataSourceException e) {
            callback.onLoadFailed(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // When logEnabled is true, the tracker entry for the field's description under the
            // "Quirofanos" key is cleared before the fetch; the same flag is then passed to
            // getOrFetch.
            if (logEnabled) {
                analytics.clearEntry(request.getDescription(), "Quirofanos");
            }

            // The token is read fresh on each run, so the worker always matches the current
            // session and the request field.
            final Worker worker = dataStore.fetchDetail(sessionManager.getToken(), request);
            // Uses the same "Quirofanos" key as the clearEntry call above; the null argument,
            // flags and criteria go through unchanged.
            room = remoteService.getOrFetch(logEnabled, worker, request, "Quirofanos", null, flags, criteria);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface SurgeryRoomCallback {
        void onRoomLoaded(CountedList room, List items);

        void onLoadFailed(ErrorInfo error);
    }
}
