/*
 * Stores a lock flag through the TaskExecutor and reports back. setFlag queues a SetFlagTask that
 * passes the session token and the flag to SettingsRepository.setLocked. On completion getTitle
 * calls onSuccess with null, and onError forwards a DataSourceException's source error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class FlagSetter {


    private final TaskExecutor executor;
    private final LocalStore session;
    private final SettingsRepository repository;

    public FlagSetter(TaskExecutor executor,SettingsRepository repository,LocalStore sessionStore){
        this.executor = executor;
        this.repository = repository;
        this.session = sessionStore;
    }

    public void setFlag(boolean flag, ResultCallback listener){
        executor.execute(new SetFlagTask(flag,listener));
    }

    private class SetFlagTask implements TaskExecutor.Task {

        private final boolean flag;
        private final ResultCallback callback;

        private SetFlagTask(boolean flag, ResultCallback callback) {
            this.flag = flag;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // Null is the only success payload here, so listeners should treat this onSuccess as a
            // plain completion signal.
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            repository.setLocked(session.getToken(),flag);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}
