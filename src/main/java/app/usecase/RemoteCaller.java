/*
 * Saves a record through CachedClinicalRepository on the TaskExecutor whenever onResult is called.
 * onResult queues a RemoteCallTask with the form, id, uri, action and PatientName reference.
 * getName passes all five to saveRecord. getTitle hands the same reference back through the
 * ResultCallback, and onError forwards the source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.PatientName;
import app.repository.CachedClinicalRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * Implements CompanionCallback by saving the record on the executor.
 */
public class RemoteCaller implements CompanionCallback {

    private final TaskExecutor executor;
    private final CachedClinicalRepository repository;

    public RemoteCaller(TaskExecutor taskExecutor, CachedClinicalRepository cachedRepository) {
        this.executor = taskExecutor;
        this.repository = cachedRepository;
    }

    @Override
    public void onResult(FormField form, String id, String uri, String action, PatientName reference, ResultCallback listener) {
        // Nothing is saved until the task runs, and the listener learns the outcome only through
        // the task's callbacks.
        executor.execute(new RemoteCallTask(form, id, uri, action, reference, listener));
    }

    private class RemoteCallTask implements TaskExecutor.Task {
        private final FormField form;
        private final String id;
        private final String uri;
        private final String action;
        private final PatientName reference;
        private final ResultCallback callback;

        RemoteCallTask(FormField form, String id, String uri, String action, PatientName reference, ResultCallback callback) {
            this.form = form;
            this.id = id;
            this.uri = uri;
            this.action = action;
            this.reference = reference;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // The success value is the reference given to onResult, so callers get back exactly
            // what they sent.
            callback.onSuccess(reference);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() {
            repository.saveRecord(form, id, uri, action, reference);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
