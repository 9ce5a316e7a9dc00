/*
 * Lists entries for an encounter from the scribe data repository on a task executor and returns
 * them through a ResultCallback. fetch queues a FetchTask holding the session, encounter and
 * lookup key. Its getName calls listEntries, getTitle passes the raw List to onSuccess, and
 * onError forwards the source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.FormField;
import app.repository.ScribeDataRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class RemoteFetcher {

    private final ScribeDataRepository fetchService;
    private final TaskExecutor executor;

    public RemoteFetcher(TaskExecutor executor,
                         ScribeDataRepository fetchService) {
        this.executor = executor;
        this.fetchService = fetchService;
    }

    public void fetch(FormField session,
                      Encounter query,
                      String lookupKey,
                      ResultCallback callback) {
        executor.execute(new FetchTask(session, query, lookupKey, callback));
    }

    private class FetchTask implements TaskExecutor.Task {
        private final FormField session;
        private final Encounter query;
        private final String lookupKey;
        private final ResultCallback callback;
        /**
         * Null until getName assigns it.
         */
        private List result;

        public FetchTask(FormField session, Encounter query, String lookupKey, ResultCallback callback) {
            this.session = session;
            this.query = query;
            this.lookupKey = lookupKey;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // listEntries takes the lookup key before the encounter, the reverse of the order
            // fetch receives them in.
            result = fetchService.listEntries(session, lookupKey, query);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}
