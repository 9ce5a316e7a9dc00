/*
 * Stores a boolean notification setting in the SettingsRepository on the TaskExecutor, passing the
 * LocalStore's token with it. saveFlag wraps the value in a SaveFlagTask. The task has no
 * callback, so its getTitle and onError do nothing, and a failure from setNotifyEnabled never
 * reaches the caller.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class FlagSaver {

    private final SettingsRepository store;
    private final TaskExecutor runner;
    private final LocalStore session;

    public FlagSaver(SettingsRepository store, TaskExecutor runner, LocalStore session) {
        this.store = store;
        this.runner = runner;
        this.session = session;
    }

        public void saveFlag(boolean flag) {
        runner.execute(new SaveFlagTask(flag));
    }

    public class SaveFlagTask implements TaskExecutor.Task {

        private final boolean flag;

        public SaveFlagTask(boolean flag) {
            this.flag = flag;
        }

        @Override
        public void getTitle() {

        }

        @Override
        public void onError(DataSourceException e) {

        }

        @Override
        public void getName() throws DataSourceException {
            // The token is read when the task runs, not when saveFlag is called.
            store.setNotifyEnabled(session.getToken(), flag);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
