/*
 * Queues a treatment submission on the TaskExecutor and reports the outcome to an ActionCallback.
 * dispatchAction wraps its arguments in an ActionDispatchTask. When the task runs, getName sends
 * the treatment through TreatmentSource, using the token read from LocalStore at that moment.
 * getTitle then reports success, and onError passes on the source error held by the
 * DataSourceException.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.repository.TreatmentSource;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ActionDispatcher {

    private final TaskExecutor executor;
    private final TreatmentSource treatmentSource;
    private final LocalStore localStore;

    public ActionDispatcher(TaskExecutor taskExecutor, TreatmentSource treatmentSource, LocalStore localStore) {
        this.executor = taskExecutor;
        this.treatmentSource = treatmentSource;
        this.localStore = localStore;
    }

    /**
     * The send is done by the queued task, so the caller learns the result only through the
     * callback.
     */
    public void dispatchAction(FormField form, String itemId, String reportId, ActionCallback callback) {
        executor.execute(new ActionDispatchTask(form, itemId, reportId, callback));
    }

    private class ActionDispatchTask implements TaskExecutor.Task {
        private final FormField form;
        private final String itemId;
        private final String reportId;
        private final ActionCallback callback;

        private ActionDispatchTask(FormField form, String itemId, String reportId, ActionCallback callback) {
            this.form = form;
            this.itemId = itemId;
            this.reportId = reportId;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess();
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is read when the task runs, not when it is queued, so the token current at
            // run time is the one sent.
            treatmentSource.sendTreatment(form, localStore.getToken(), itemId, reportId);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ActionCallback extends ErrorListener {
        void onSuccess();
    }
}
