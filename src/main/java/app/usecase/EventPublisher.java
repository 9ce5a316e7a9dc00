/*
 * Removes a gateway entry on the TaskExecutor and reports the result to a ResultCallback.
 * publishEvent queues an EventPublishTask. When the task runs, getName passes the form, together
 * with the category and identifier from the ReportResult, to RemoteGatewayFacade.removeEntry.
 * getTitle reports success with a null result, and onError forwards the source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.ReportResult;
import app.repository.RemoteGatewayFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class EventPublisher {

    private final TaskExecutor executor;
    private final RemoteGatewayFacade gateway;

    public EventPublisher(TaskExecutor taskExecutor, RemoteGatewayFacade remoteGateway) {
        this.executor = taskExecutor;
        this.gateway = remoteGateway;
    }

    public void publishEvent(FormField form, ReportResult result, ResultCallback callback) {
        executor.execute(new EventPublishTask(form, result, callback));
    }

    /**
     * The class is non-static, so each instance is tied to an EventPublisher and uses that
     * publisher's gateway.
     */
    public class EventPublishTask implements TaskExecutor.Task {
        private final FormField form;
        private final ReportResult result;
        private final ResultCallback callback;

        public EventPublishTask(FormField form, ReportResult result, ResultCallback callback) {
            this.form = form;
            this.result = result;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() {
            // result must be non-null here. Its category and identifier are read only when the
            // task runs, not when it is queued.
            gateway.removeEntry(form, result.getCategory(), result.getIdentifier());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
