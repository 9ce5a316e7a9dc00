/*
 * Sets the account name remotely on a background task. requestSimple queues a SimpleRemoteTask on
 * the TaskExecutor. Its getName passes the LocalStore token and the name to
 * SettingsRepository.setAccountName. getTitle reports success with null, and onError forwards the
 * DataSourceException's source error to the same ResultCallback.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class SimpleRemoteRunner {

    private final TaskExecutor dispatcher;

    private final SettingsRepository remote;

    private final LocalStore session;

    public SimpleRemoteRunner(TaskExecutor dispatcher, SettingsRepository remote, LocalStore session) {
        this.dispatcher = dispatcher;
        this.remote = remote;
        this.session = session;
    }

    public void requestSimple(String name, ResultCallback callback) {
        dispatcher.execute(new SimpleRemoteTask(name, callback));
    }

    private class SimpleRemoteTask implements TaskExecutor.Task {
        private final String name;
        private final ResultCallback callback;

        private SimpleRemoteTask(String name, ResultCallback callback) {
            this.name = name;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // No repository result is kept, so success carries null.
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is fetched at run time, so the call uses whatever token the session holds
            // then.
            remote.setAccountName(session.getToken(), name);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
