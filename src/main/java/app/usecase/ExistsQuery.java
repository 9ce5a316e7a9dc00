/*
 * Reads the session token from LocalStore and asks SettingsRepository.isAutoLogin about it, all
 * inside a task run by the TaskExecutor. The boolean goes to ResultCallback.onSuccess, and a
 * DataSourceException's source error goes to onError.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ExistsQuery {

    private final TaskExecutor taskRunner;
    private final LocalStore session;
    private final SettingsRepository repository;

    /**
     * The parameters take the repository before the session, while the fields are declared the
     * other way round, so callers must follow this parameter order.
     */
    public ExistsQuery(TaskExecutor taskRunner, SettingsRepository repository, LocalStore session) {
        this.taskRunner = taskRunner;
        this.repository = repository;
        this.session = session;
    }

    public void run(ResultCallback callback) {
        taskRunner.execute(new ExistsTask(callback));
    }

    private class ExistsTask implements TaskExecutor.Task {
        private final ResultCallback callback;
        private boolean exists;

        private ExistsTask(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is read when getName runs, not when run is called, so it reflects the
            // session at the moment the task executes.
            var token = session.getToken();
            exists = repository.isAutoLogin(token);
        }

        @Override
        public void getTitle() {
            callback.onSuccess(exists);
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
}
