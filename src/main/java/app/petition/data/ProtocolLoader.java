/*
 * Loads the measurements for a form field and protocol item on the task executor and reports them
 * to a ResultCallback. fetchAsync creates a ProtocolLoadTask. Its getName stores the repository
 * list, and getTitle or onError then notifies the callback.
 */
package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

import app.model3.FormField;
import app.model3.ProtocolItem;

import app.repository.ClinicalDataRepository;

public class ProtocolLoader {

    private final TaskExecutor executor;
    private final ClinicalDataRepository repository;

    public ProtocolLoader(TaskExecutor executor, ClinicalDataRepository repository) {
        this.executor = executor;
        this.repository = repository;
    }

    public void fetchAsync(FormField formField, ProtocolItem protocolItem, final ResultCallback callback) {
        // The task id from execute is discarded, so this load cannot be removed.
        executor.execute(new ProtocolLoadTask(formField, protocolItem, callback));
    }

    private class ProtocolLoadTask implements TaskExecutor.Task {

        private final FormField formField;
        private final ProtocolItem protocolItem;
        private final ResultCallback callback;
        /**
         * Set only by getName; onSuccess receives null if getName did not set it.
         */
        private List result;

        private ProtocolLoadTask(FormField formField, ProtocolItem protocolItem, ResultCallback callback) {
            this.formField = formField;
            this.protocolItem = protocolItem;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException exception) {
            // The callback receives the ErrorInfo unwrapped from the exception.
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Both arguments pass through unchanged; the protocol item chooses which measurements
            // come back.
            result = repository.getMeasurements(formField, protocolItem);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
