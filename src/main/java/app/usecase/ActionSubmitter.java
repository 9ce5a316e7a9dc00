/*
 * Runs a FormField deletion through the TaskExecutor and reports the outcome to a SubmitCallback.
 * submit wraps both in a SubmitTask whose getName calls LocalStore.deleteEntry with the request.
 * getTitle then signals onComplete, and a DataSourceException is turned into its source error for
 * onError.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ActionSubmitter {

    private final TaskExecutor runner;
    private final LocalStore service;

    public ActionSubmitter(LocalStore service, TaskExecutor runner) {
        this.service = service;
        this.runner = runner;
    }

    public void submit(FormField request, SubmitCallback callback) {
        runner.execute(new SubmitTask(request, callback));
    }


    private class SubmitTask implements TaskExecutor.Task {

        private final FormField request;
        private final SubmitCallback callback;

        public SubmitTask(FormField request, SubmitCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // Any value deleteEntry might return is not kept, so completion is the only success
            // signal.
            callback.onComplete();
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            service.deleteEntry(request);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }


    /**
     * Extends ErrorListener, so failures arrive through onError(ErrorInfo) and not through a
     * separate method.
     */
    public interface SubmitCallback extends ErrorListener {
        void onComplete();
    }
}
