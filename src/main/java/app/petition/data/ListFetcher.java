/*
 * Builds the full item list from CategorySections on the task executor and hands it to a
 * FetchCallback. Each fetchAsync call creates a fresh ListFetchTask. Its getName stores the list
 * built by buildAllItems, and getTitle passes that list on.
 */
package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

import app.repository.CategorySections;

public class ListFetcher {

    private final TaskExecutor executor;
    private final CategorySections repository;

    public ListFetcher(TaskExecutor executor, CategorySections repository) {
        this.executor = executor;
        this.repository = repository;
    }

    /**
     * The executor's task id is not kept, so this fetch cannot be removed.
     */
    public void fetchAsync(final FetchCallback callback) {
        executor.execute(new ListFetchTask(callback));
    }

    private class ListFetchTask implements TaskExecutor.Task {

        private final FetchCallback callback;
        private List result;

        ListFetchTask(FetchCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onLoaded(result);
        }

        @Override
        public void onError(DataSourceException exception) {
            // The exception is dropped; onFailed takes no arguments, so the caller learns only
            // that the fetch failed.
            callback.onFailed();
        }

        @Override
        public void getName() {
            // getName declares no DataSourceException, so this call does not throw one.
            result = repository.buildAllItems();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * A separate callback from ErrorListener, with a failure method that takes no arguments.
     */
    public interface FetchCallback {
        void onLoaded(List result);

        void onFailed();
    }
}
