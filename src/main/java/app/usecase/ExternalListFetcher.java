/*
 * Fetches the session's list of entries and a synced list derived from them, as one TaskExecutor
 * task. fetch wraps the refresh flag, booking and index in a FetchTask. Its getName fills entries
 * and then synced, getTitle passes both lists to FetchCallback.onResult, and onError passes the
 * exception's ErrorInfo to the callback.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Booking;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import app.repository.RecordCoordinator;

public class ExternalListFetcher {

    private final LocalStore session;
    private final RecordCoordinator recordCoordinator;
    private final DataFetcher mediaRepository;
    private final TaskExecutor store;

    public ExternalListFetcher(LocalStore session, RecordCoordinator recordCoordinator, DataFetcher mediaRepository, TaskExecutor store) {
        this.session = session;
        this.recordCoordinator = recordCoordinator;
        this.mediaRepository = mediaRepository;
        this.store = store;
    }

    public void fetch(boolean refresh, Booking booking, int index, FetchCallback callback) {
        store.execute(new FetchTask(refresh, booking, index, callback));
    }

    private class FetchTask implements TaskExecutor.Task {
        private final boolean refresh;
        private final Booking booking;
        private final FetchCallback callback;
        private final int index;
        /**
         * Both lists are raw, start null and are set only by getName.
         */
        private List synced;
        private List entries;

        private FetchTask(boolean refresh, Booking booking, int index, FetchCallback callback) {
            this.refresh = refresh;
            this.booking = booking;
            this.callback = callback;
            this.index = index;
        }

        @Override
        public void getTitle() {
            // The argument order is synced first, then entries, which is the reverse of the order
            // in which they are computed.
            callback.onResult(synced, entries);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            String token = session.getToken();
            // entries must be loaded first because syncList takes them as an argument.
            entries = recordCoordinator.listByKey(token);
            // The FormField comes from the booking's getKey2 value. The booking's id, the refresh
            // flag and the index are forwarded unchanged.
            synced = recordCoordinator.syncList(refresh, mediaRepository.fetchByCode(booking.getKey2()), booking.getId(), entries, index);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface FetchCallback extends ErrorListener {
        void onResult(List synced, List entries);
    }

}
