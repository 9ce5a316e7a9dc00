/*
 * Stores a boolean flag for the current session token through SettingsRepository.setHintShown
 * inside a task. Completion is signalled by ResultCallback.onSuccess with null, because a write
 * has no value to return. Errors pass their source error to onError.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class FlagWriter {

    private final TaskExecutor taskRunner;
    private final SettingsRepository flagStore;
    private final LocalStore session;

    public FlagWriter(TaskExecutor taskRunner, SettingsRepository flagStore, LocalStore session) {
        this.taskRunner = taskRunner;
        this.flagStore = flagStore;
        this.session = session;
    }

    public void write(boolean flag, ResultCallback callback) {
        taskRunner.execute(new SetFlagTask(flag, callback));
    }

    private class SetFlagTask implements TaskExecutor.Task {
        private final boolean flag;
        private final ResultCallback callback;

        @Override
        public void getTitle() {
            // Null only marks completion; callers of write get no value in onSuccess.
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is fetched when the task runs, so the flag is stored under whichever
            // session is current when getName executes.
            flagStore.setHintShown(session.getToken(), flag);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        private SetFlagTask(boolean flag, ResultCallback callback) {
            this.flag = flag;
            this.callback = callback;
        }
    }
}
