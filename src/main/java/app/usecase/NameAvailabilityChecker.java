/*
 * Checks, inside a task, whether SettingsRepository.isCached holds for the current session token
 * and gives the boolean to CheckCallback.onSuccess. Failures become a bare onFailure with no error
 * detail, unlike the ResultCallback-based tasks. CheckTask is public, while the task classes in
 * the other use cases here are private.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class NameAvailabilityChecker {

    private final TaskExecutor taskRunner;
    private final LocalStore session;
    private final SettingsRepository settingsRepository;

    public NameAvailabilityChecker(TaskExecutor taskRunner, LocalStore session, SettingsRepository settingsRepository) {
        this.taskRunner = taskRunner;
        this.session = session;
        this.settingsRepository = settingsRepository;
    }

    public void check(CheckCallback callback) {
        taskRunner.execute(new CheckTask(callback));
    }

    public class CheckTask implements TaskExecutor.Task {
        private final CheckCallback callback;
        /**
         * Set only in getName; it stays false until then, and that is what getTitle reports if it
         * runs first.
         */
        private boolean available;

        public CheckTask(CheckCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            var token = session.getToken();
            available = settingsRepository.isCached(token);
        }

        @Override
        public void getTitle() {
            callback.onSuccess(available);
        }

        @Override
        public void onError(DataSourceException e) {
            // The exception and its source error are dropped, so callers get no detail about why
            // the check failed.
            callback.onFailure();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface CheckCallback {
        void onFailure();
        void onSuccess(boolean result);
    }
}
