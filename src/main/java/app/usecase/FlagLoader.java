/*
 * Reads a boolean setting through the TaskExecutor: load queues a LoadFlagTask, whose getName asks
 * SettingsRepository.isSyncLocked using the current session token and stores the answer. getTitle
 * passes that boolean to ResultCallback.onSuccess. onError forwards a DataSourceException's source
 * error to the callback.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class FlagLoader {

    private final TaskExecutor executor;
    private final SettingsRepository repository;
    private final LocalStore session;

    public FlagLoader(TaskExecutor taskExecutor,SettingsRepository settingsRepository,LocalStore localStore){
        executor = taskExecutor;
        repository = settingsRepository;
        session = localStore;
    }

    public void load(final ResultCallback listener){
        executor.execute(new LoadFlagTask(listener));
    }

    private class LoadFlagTask implements TaskExecutor.Task {

        /**
         * Defaults to false until getName assigns it.
         */
        private boolean value;

        private final ResultCallback callback;

        private LoadFlagTask(ResultCallback listener){
            callback = listener;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(value);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is read when the task runs, not when load is called, so a session change
            // in between is picked up.
            value = repository.isSyncLocked(session.getToken());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
