package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Updates the auto-login preference for the active user.
 * Executes via {@link TaskExecutor} and sends result back using {@link ResultCallback}.
 */
public class PreferenceUpdater {

    private final TaskExecutor executor;
    private final SettingsRepository repository;
    private final LocalStore session;

    public PreferenceUpdater(TaskExecutor executor, SettingsRepository repository, LocalStore session) {
        this.executor = executor;
        this.repository = repository;
        this.session = session;
    }

    /**
     * Updates the auto-login preference for the user.
     *
     * @param enabled  Whether the preference should be enabled.
     * @param callback Callback to handle success or error.
     */
    public void updatePreference(boolean enabled, ResultCallback callback) {
        // The flag is captured now, but the session token is read only when the task runs.
        executor.execute(new UpdateTask(enabled, callback));
    }

    private class UpdateTask implements TaskExecutor.Task {

        private final boolean enabled;
        private final ResultCallback callback;

        public UpdateTask(boolean enabled, ResultCallback callback) {
            this.enabled = enabled;
            this.callback = callback;
        }

        /**
         * Nothing to return, so success always reports null.
         */
        @Override
        public void getTitle() {
            callback.onSuccess(null); // Success without result
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        /**
         * Both the token lookup and the write happen on the task. If getToken throws, setAutoLogin
         * is never reached.
         */
        @Override
        public void getName() throws DataSourceException {
            String token = session.getToken(); // Get session token
            repository.setAutoLogin(token, enabled); // Save preference based on token
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
