/*
 * Chooses between two outcomes for the current session. A task fetches the session field and asks
 * SettingsRepository.isAccountValid about it, then getTitle branches on that answer. A valid
 * account leads to onEmpty; otherwise onResult receives hasPendingSync. Errors from getName pass
 * their source error to onError, which RouteCallback inherits from ErrorListener.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.repository.SettingsRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ResultRouter {

    private final TaskExecutor taskRunner;
    private final SettingsRepository repository;
    private final DataFetcher sessionProvider;

    public ResultRouter(TaskExecutor taskRunner, SettingsRepository repository, DataFetcher sessionProvider) {
        this.taskRunner = taskRunner;
        this.repository = repository;
        this.sessionProvider = sessionProvider;
    }

    public void route(RouteCallback callback) {
        taskRunner.execute(new RouteTask(callback));
    }

    private class RouteTask implements TaskExecutor.Task {
        private final RouteCallback callback;
        private boolean result;

        private RouteTask(RouteCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            var field = sessionProvider.fetchCurrent();
            this.result = repository.isAccountValid(field);
        }

        @Override
        public void getTitle() {
            // A true result calls onEmpty and skips the sync check entirely.
            if (result) {
                callback.onEmpty();
            } else {
                // hasPendingSync is queried in getTitle rather than getName, so it is read at
                // reply time and only when the account check was false.
                callback.onResult(repository.hasPendingSync());
            }
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface RouteCallback extends ErrorListener {
        void onResult(boolean isSynced);

        void onEmpty();
    }
}
