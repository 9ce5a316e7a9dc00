/*
 * Resets the settings repository to its defaults on the task executor and reports a null success
 * or the source error through a ResultCallback.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class SessionCloser {
    private final TaskExecutor executor;
    private final SettingsRepository authStore;

    public SessionCloser(TaskExecutor executor, SettingsRepository authStore) {
        this.executor = executor;
        this.authStore = authStore;
    }

    public void closeSession(ResultCallback callback) {
        executor.execute(new CloseSessionTask(callback));
    }

    /**
     * This is a public inner class, so creating one needs an enclosing SessionCloser instance.
     */
    public class CloseSessionTask implements TaskExecutor.Task {
        private final ResultCallback callback;

        public CloseSessionTask(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() {
            // getName declares no checked exception here, so resetDefaults cannot raise a
            // DataSourceException from this task.
            authStore.resetDefaults();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
