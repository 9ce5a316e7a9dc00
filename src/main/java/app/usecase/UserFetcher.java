/*
 * Checks whether the current session is locked. load queues a UserFetchTask, whose getName passes
 * the session token to SettingsRepository.isLocked and keeps the boolean. getTitle gives that
 * boolean to onSuccess, and onError forwards a DataSourceException's source error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class UserFetcher {

    private final TaskExecutor executor;
    private final SettingsRepository repository;
    private final LocalStore session;

    public UserFetcher(TaskExecutor taskExecutor,SettingsRepository settingsRepository,LocalStore localStore){
        executor = taskExecutor;
        repository = settingsRepository;
        // Only the LocalStore is kept, so each run reads whatever token is current at that time.
        session = localStore;
    }

    public void load(final ResultCallback listener){
        executor.execute(new UserFetchTask(listener));
    }

    private class UserFetchTask implements TaskExecutor.Task {

        /**
         * False until getName assigns it.
         */
        private boolean    result;

        private final ResultCallback callback;

        private UserFetchTask(ResultCallback listener){
            this.callback = listener;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            //check if user is locked
            result = repository.isLocked(session.getToken());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
