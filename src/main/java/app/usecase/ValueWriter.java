/*
 * Writes a boolean under a caller-given key through SettingsRepository.setLoggedIn inside a task,
 * with no callback. getTitle and onError are empty, so callers learn neither success nor failure.
 * Unlike the session-based writers, the key is passed in directly rather than read from
 * LocalStore.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ValueWriter {

    private final TaskExecutor taskRunner;
    private final SettingsRepository settingsRepository;

    public ValueWriter(TaskExecutor taskRunner, SettingsRepository settingsRepository) {
        this.taskRunner = taskRunner;
        this.settingsRepository = settingsRepository;
    }

    public void write(String key, boolean value) {
        taskRunner.execute(new WriteTask(key, value));
    }

    private class WriteTask implements TaskExecutor.Task {
        private final String key;
        private final boolean value;

        public WriteTask(String key, boolean value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public void getName() {
            // key and value are captured when write is called and stored only when the task runs.
            settingsRepository.setLoggedIn(key, value);
        }

        @Override
        public void getTitle() { }

        @Override
        public void onError(DataSourceException e) { }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
