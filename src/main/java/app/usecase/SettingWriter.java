/*
 * Writes a boolean for the current session token through SettingsRepository.setMigrated inside a
 * task, with no callback. write queues the task, and getTitle and onError are empty, so callers
 * get neither a completion signal nor an error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class SettingWriter {
    private final TaskExecutor taskRunner;

    private final SettingsRepository repository;
    private final LocalStore session;

    public SettingWriter(TaskExecutor taskRunner, SettingsRepository repository, LocalStore session) {
        this.taskRunner = taskRunner;
        this.repository = repository;
        this.session = session;
    }

    public void write(boolean value) {
        taskRunner.execute(new SaveSettingTask(value));
    }

    public class SaveSettingTask implements TaskExecutor.Task {

        private final boolean value;

        public SaveSettingTask(boolean value) {
            this.value = value;
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is read when the task runs, so the value is stored under the session
            // current at that moment, not when write was called.
            var token = session.getToken();
            repository.setMigrated(token, value);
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
