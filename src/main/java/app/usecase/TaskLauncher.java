/*
 * Submits a Booking with a Worker request as a queued task: submit wraps them in SubmitTask for
 * TaskExecutor. The task resolves the user from the booking's key and asks CachedRepository for a
 * string result, which getTitle passes to the callback's onSuccess. Failures reach onError, which
 * forwards only the exception's source error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class TaskLauncher {

    private final TaskExecutor taskQueue;
    private final DataFetcher userResolver;
    private final CachedRepository repository;

    public TaskLauncher(TaskExecutor queue, DataFetcher userFetcher, CachedRepository cachedRepo) {
        this.taskQueue = queue;
        this.repository = cachedRepo;
        this.userResolver = userFetcher;
    }

    public void submit(
            Worker request,
            Booking item,
            ResultCallback callback
    ) {
        taskQueue.execute(new SubmitTask(request, item, callback));
    }

    private class SubmitTask implements TaskExecutor.Task {

        private final Worker request;
        private final Booking item;
        private final ResultCallback callback;

        /**
         * Null until getName has returned from fetchByKey.
         */
        private String result;

        SubmitTask(Worker request, Booking item, ResultCallback callback) {
            this.request = request;
            this.item = item;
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
            // The third argument is always null here, and the user's description is passed as the
            // last argument.
            FormField user = userResolver.fetchByCode(item.getKey2());

            result = repository.fetchByKey(
                    item,
                    request,
                    null,
                    user,
                    user.getDescription()
            );
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
