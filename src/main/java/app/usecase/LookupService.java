/*
 * Fetches a DateRange observation for a session and key from the remote observation source on a
 * task executor. lookup queues a LookupTask. Its getName stores the fetched range, getTitle passes
 * it to onSuccess, and onError forwards the source error. The constructor is package-private and
 * takes the source before the executor, matching LookupTaskFactory.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.DateRange;
import app.model3.FormField;
import app.repository.RemoteObservationSource;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class LookupService {

    private final RemoteObservationSource lookupService;
    private final TaskExecutor executor;

    LookupService(RemoteObservationSource lookupService,
                  TaskExecutor executor) {
        this.lookupService = lookupService;
        this.executor = executor;
    }

    public void lookup(FormField session,
                       String key,
                       ResultCallback callback) {
        executor.execute(new LookupTask(session, key, callback));
    }

    private class LookupTask implements TaskExecutor.Task {
        private final FormField session;
        private final String key;
        private final ResultCallback callback;
        /**
         * Null until getName assigns it; onSuccess receives it as an Object.
         */
        private DateRange result;

        LookupTask(FormField session, String key, ResultCallback callback) {
            this.session = session;
            this.key = key;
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
            // Session and key are passed as given, with no token read from a local store.
            result = lookupService.fetchObservation(session, key);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}
