/*
 * Saves a list of items to a local store as a background task, keyed by the current session token.
 * persistItems wraps the list and callback in a PersistTask and hands it to the executor. The
 * task's getName does the save, getTitle reports success, and onError passes a
 * DataSourceException's source error to the callback.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.LocalTypeFilterRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Persists clinical entries to the local store,
 * scoped to the active session token.
 */
public class ItemPersister {

    private final LocalStore session;
    private final LocalTypeFilterRepository store;
    private final TaskExecutor executor;

    ItemPersister(LocalTypeFilterRepository store,
                  LocalStore session,
                  TaskExecutor executor) {
        this.store = store;
        this.session = session;
        this.executor = executor;
    }

    /**
     * The task keeps the caller's list reference as it is and does not copy it.
     */
    public void persistItems(List items, ResultCallback callback) {
        executor.execute(new PersistTask(items, callback));
    }

    private class PersistTask implements TaskExecutor.Task {

        private final List items;
        private final ResultCallback callback;

        private PersistTask(List items, ResultCallback callback) {
            this.callback = callback;
            this.items = items;
        }

        @Override
        public void getTitle() {
            // Saving produces no value, so success is always reported with null.
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        /**
         * The token is read when the task runs, not when persistItems is called, so the items are
         * saved under whatever session is active at that moment.
         */
        @Override
        public void getName() throws DataSourceException {
            // Resolve session token
            String token = session.getToken();

            // Persist items locally
            store.saveEntries(token, items);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
