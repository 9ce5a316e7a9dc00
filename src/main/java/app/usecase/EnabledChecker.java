package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Checks whether the dismissed flag is set
 * for the current user in the active session.
 */
public class EnabledChecker {

    private final TaskExecutor executor;
    private final LocalStore session;
    private final SettingsRepository repository;

    public EnabledChecker(TaskExecutor executor, SettingsRepository repository, LocalStore session) {
        this.executor = executor;
        this.session = session;
        this.repository = repository;
    }

    /**
     * Asynchronously executes the task to check the dismissed flag.
     *
     * @param callback result callback handling success or error cases
     */
    public void checkEnabled(ResultCallback callback) {
        // The token is resolved when the task runs, not when checkEnabled is called.
        executor.execute(new CheckTask(callback));
    }

    private class CheckTask implements TaskExecutor.Task {

        private final ResultCallback callback;
        /**
         * Defaults to false and stays false if isDismissed throws.
         */
        private boolean enabled;

        private CheckTask(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // Reports the value of isDismissed, so true means the dismissed flag is set, despite
            // the field's name.
            callback.onSuccess(enabled); // Return the result
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError()); // Forward any caught error
        }

        @Override
        public void getName() throws DataSourceException {
            // Read the flag for the session token
            String token = session.getToken();
            enabled = repository.isDismissed(token);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
