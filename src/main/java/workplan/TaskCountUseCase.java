/*
 * Asks SettingsRepository, on the TaskExecutor, whether the current session token is migrated, and
 * returns that boolean through the ResultCallback. getName stores the answer, getTitle delivers
 * it, and onError forwards the source error. The value delivered is this flag, not a number.
 */
package workplan;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;

import app.usecase.ResultCallback;

import app.repository.SettingsRepository;

import app.events.LocalStore;

import app.attempts.AttemptCounter;

public class TaskCountUseCase {
    private final TaskExecutor executor;
    private final SettingsRepository taskRepository;
    private final LocalStore userSession;

    public TaskCountUseCase(TaskExecutor executor, SettingsRepository taskRepository, LocalStore userSession) {
        this.executor = executor;
        this.taskRepository = taskRepository;
        this.userSession = userSession;
    }

    public void getTaskCount(ResultCallback callback) {
        executor.execute(new TaskCountCallable(callback));
    }

    public class TaskCountCallable implements TaskExecutor.Task {
        private final ResultCallback callback;
        /**
         * false until getName runs, so getTitle reports false if it is reached without a
         * successful getName.
         */
        private boolean result;

        public TaskCountCallable(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is read from the local store when the task runs, not when getTaskCount is
            // called.
            result = taskRepository.isMigrated(userSession.getToken());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
