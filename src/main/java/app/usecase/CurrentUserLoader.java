package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.Dimensions;
import app.repository.ResourceTextProvider;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Loads an item from the {@link ResourceTextProvider} in the background.
 */
public class CurrentUserLoader {

    private final ResourceTextProvider repository;
    private final TaskExecutor executor;

    CurrentUserLoader(ResourceTextProvider repository, TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    /**
     * Loads the item from the repository.
     *
     * @param callback Callback for success or error results
     */
    public void loadCurrentUser(ResultCallback callback) {
        // Each call reads the repository again, and nothing is cached between calls.
        executor.execute(new LoadUserTask(callback));
    }

    /**
     * Task for loading the item
     */
    private class LoadUserTask implements TaskExecutor.Task {

        private final ResultCallback callback;
        private Dimensions user;

        LoadUserTask(ResultCallback callback) {
            this.callback = callback;
        }

        /**
         * user is null until getName assigns the result of createDefaultItem.
         */
        @Override
        public void getTitle() {
            callback.onSuccess(user); // Return result to callback
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        /**
         * Declares no checked exception, because createDefaultItem throws no DataSourceException.
         */
        @Override
        public void getName() {
            user = repository.createDefaultItem();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
