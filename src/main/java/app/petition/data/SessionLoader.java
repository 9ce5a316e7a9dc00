/*
 * Loads every item for a form field on the task executor and passes the list to a ResultCallback.
 * Its getName stores the repository list, and getTitle or onError then reports it.
 */
package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

import app.model3.FormField;

import app.repository.ClinicalDataRepository;

public class SessionLoader {

    private final ClinicalDataRepository repository;
    private final TaskExecutor executor;

    /**
     * The constructor is package-private; SessionLoaderFactory creates instances.
     */
    SessionLoader(ClinicalDataRepository repository, TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    /**
     * The executor's task id is discarded, so a load cannot be removed.
     */
    public void loadSession(FormField formField, ResultCallback callback) {
        executor.execute(new SessionLoadTask(formField, callback));
    }

    private class SessionLoadTask implements TaskExecutor.Task {

        private final FormField formField;
        private final ResultCallback callback;
        private List result;

        private SessionLoadTask(FormField formField, ResultCallback callback) {
            this.formField = formField;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The returned list is stored unchanged, and onSuccess may receive null.
            result = repository.getAllItems(formField);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
