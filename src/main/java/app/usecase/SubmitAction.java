/*
 * Writes a TimeSlot into the local store through a task executor and reports completion to a
 * ResultCallback. submit queues a SubmitTask. Its getName calls updateEntry, getTitle reports
 * success with a null value, and onError forwards the source error. The constructor is
 * package-private, which SubmitTaskFactory reaches from the same package.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.TimeSlot;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class SubmitAction {

    private final LocalStore service;
    private final TaskExecutor executor;

    SubmitAction(TaskExecutor executor,
                 LocalStore service) {
        this.executor = executor;
        this.service = service;
    }

    public void submit(TimeSlot request,
                       ResultCallback callback) {
        executor.execute(new SubmitTask(request, callback));
    }

    private class SubmitTask implements TaskExecutor.Task {
        private final TimeSlot request;
        private final ResultCallback callback;

        SubmitTask(TimeSlot request, ResultCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // No result value is produced, so onSuccess receives null.
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            service.updateEntry(request);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}
