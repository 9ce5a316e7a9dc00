/*
 * Syncs a page of items for a booking through RecordCoordinator on the TaskExecutor and reports
 * both the items used and the sync result. saveItems queues a ListSaveTask. Its getName reads the
 * session token and, when the caller passed null, loads the items from the store by that token. It
 * then resolves the user from the booking's getKey2 code and calls syncList with the refresh flag,
 * booking id, items and page size. getTitle returns the items together with the result.
 */
package app.usecase;

import app.events.LocalStore;
import app.attempts.AttemptCounter;
import app.model3.Booking;
import app.repository.RecordCoordinator;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ListSaver {
    private final LocalStore sessionManager;
    private final DataFetcher userProvider;
    private final RecordCoordinator reportStore;
    private final TaskExecutor executor;

    public ListSaver(
            final LocalStore sessionManager,
            final DataFetcher userProvider,
            final RecordCoordinator reportStore,
            final TaskExecutor executor
    ) {
        this.sessionManager = sessionManager;
        this.userProvider = userProvider;
        this.reportStore = reportStore;
        this.executor = executor;
    }

    public void saveItems(final boolean refresh, final Booking owner, final int pageSize, final List items, final ListSaveCallback callback) {
        executor.execute(new ListSaveTask(refresh, owner, pageSize, items, callback));
    }

    private class ListSaveTask implements TaskExecutor.Task {
        private final boolean refresh;
        private final Booking owner;
        private final int pageSize;
        private final ListSaveCallback callback;

        /**
         * Not final because getName replaces a null list with the stored one; the callback then
         * receives the loaded list, not null.
         */
        private List items;
        private List result;

        public ListSaveTask(final boolean refresh, final Booking owner, final int pageSize, final List items, final ListSaveCallback callback) {
            this.refresh = refresh;
            this.owner = owner;
            this.pageSize = pageSize;
            this.items = items;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onItemsSaved(items, result);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is read before the null check because it is the key for listByKey.
            final String sessionId = sessionManager.getToken();

            if (items == null) {
                // An empty list is kept as given; only null triggers the lookup.
                items = reportStore.listByKey(sessionId);
            }

            // refresh and pageSize pass through unchanged; no range check is made on pageSize
            // here.
            result = reportStore.syncList(
                    refresh,
                    userProvider.fetchByCode(owner.getKey2()),
                    owner.getId(),
                    items,
                    pageSize
            );
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ListSaveCallback extends ErrorListener {
        /**
         * items is the list that was synced, which may have been loaded in getName; result is what
         * syncList returned.
         */
        void onItemsSaved(List items, final List result);
    }
}
