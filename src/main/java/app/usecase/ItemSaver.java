package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.RecordCoordinator;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Saves a set of items using the configured repository, scoped to the active session token.
 * Posts results back to a {@link ResultCallback} on success or failure.
 */
public class ItemSaver {

    private final LocalStore session;
    private final RecordCoordinator repository;
    private final TaskExecutor executor;

    public ItemSaver(LocalStore session, RecordCoordinator repository, TaskExecutor executor) {
        this.session = session;
        this.repository = repository;
        this.executor = executor;
    }

    /**
     * Saves the given items on a background thread.
     * The result is sent to the provided callback.
     *
     * @param items   The items to be saved
     * @param callback The callback for success or error results
     */
    public void saveItems(List items, ResultCallback callback) {
        // Each call submits a new task. The list is kept by reference, not copied, so changes made
        // to it before the task runs are what gets saved.
        executor.execute(new SaveTask(items, callback));
    }

    private class SaveTask implements TaskExecutor.Task {

        private final ResultCallback callback;
        private final List items;

        private SaveTask(List items, ResultCallback callback) {
            this.callback = callback;
            this.items = items;
        }

        /**
         * Saving yields no result, so success always reports null.
         */
        @Override
        public void getTitle() {
            callback.onSuccess(null); // Notify success with null result
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError()); // Notify detailed error
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is resolved when the task runs, not when saveItems was called.
            String token = session.getToken(); // Get session token
            repository.saveByKey(token, items);       // Save items to repository
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
