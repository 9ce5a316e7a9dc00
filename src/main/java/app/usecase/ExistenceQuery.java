/*
 * Looks up a per-key boolean from SettingsRepository.isDarkMode inside a task and returns it
 * through ExistenceCallback.onSuccess. The callback has no error method, and onError here does
 * nothing.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ExistenceQuery {

    private final TaskExecutor taskRunner;
    private final SettingsRepository repository;

    public interface ExistenceCallback {
        void onSuccess(boolean result);
    }

    public ExistenceQuery(TaskExecutor taskRunner, SettingsRepository repository) {
        this.taskRunner = taskRunner;
        this.repository = repository;
    }

    public void run(String key, ExistenceCallback callback) {
        taskRunner.execute(new ExistenceTask(key, callback));
    }

    private class ExistenceTask implements TaskExecutor.Task {

        private final String key;
        private final ExistenceCallback callback;
        /**
         * Filled in by getName; getTitle reports it, so it reads false if getName has not run.
         */
        private boolean exists;

        public ExistenceTask(String key, ExistenceCallback callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void getName() {
            exists = repository.isDarkMode(key);
        }

        @Override
        public void getTitle() {
            callback.onSuccess(exists);
        }

        /**
         * Empty body: on a DataSourceException the callback is never called, so the caller gets no
         * reply in that case.
         */
        @Override
        public void onError(DataSourceException e) { }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
