/*
 * Saves a name with an AccessFlags value remotely on a background task. requestRemote queues a
 * RemoteCallTask on the TaskExecutor. Its getName reads the current token from LocalStore and
 * passes it to FilterRepository.save. getTitle reports success with a null result, and onError
 * passes on the DataSourceException's source error.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.AccessFlags;
import app.repository.FilterRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class RemoteCallRunner {

    private final TaskExecutor dispatcher;

    private final LocalStore session;

    private final FilterRepository remote;

    public RemoteCallRunner(TaskExecutor dispatcher, LocalStore session, FilterRepository remote) {
        this.dispatcher = dispatcher;
        this.session = session;
        this.remote = remote;
    }

    public void requestRemote(String name, AccessFlags listener, ResultCallback callback) {
        dispatcher.execute(new RemoteCallTask(name, listener, callback));
    }

    private class RemoteCallTask implements TaskExecutor.Task {
        private final String name;
        private final AccessFlags listener;
        private final ResultCallback callback;

        RemoteCallTask(String name, AccessFlags listener, ResultCallback callback) {
            this.name = name;
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // Nothing from save is kept, so the callback gets null.
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is read when the task runs, not when it is queued, so it is whatever the
            // session holds at that moment.
            String token = session.getToken();
            remote.save(token, name, listener);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
