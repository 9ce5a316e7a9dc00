/*
 * Fetches a server URL from SettingsRepository for the current session token on the TaskExecutor.
 * It delivers the URL as a String through ResultCallback.onSuccess. The value is stored in a field
 * during getName and read in getTitle. onError forwards a DataSourceException's source error to
 * the listener.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class IdentifierLoader {


    private final SettingsRepository provider;
    private final TaskExecutor executor;
    private final LocalStore session;

    public IdentifierLoader(TaskExecutor executor, SettingsRepository provider, LocalStore session) {
        this.executor = executor;
        this.provider = provider;
        this.session = session;
    }

    public void load(ResultCallback listener) {
        executor.execute(new IdentifierTask(listener));
    }


    private class IdentifierTask implements TaskExecutor.Task {


        private final ResultCallback listener;
        /**
         * Null until getName stores getServerUrl's result; getTitle sends whatever it holds at
         * that point.
         */
        private String identifier;


        @Override
        public void onError(DataSourceException exception) {
            listener.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {

            // The token is read inside the task, not in load, so it reflects the session when
            // getName executes.
            identifier = provider.getServerUrl(session.getToken());

        }

        @Override
        public void getTitle() {

            listener.onSuccess(identifier);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        private IdentifierTask(ResultCallback listener) {

            this.listener = listener;
        }
    }


}
