/*
 * Loads the pending visits for a form field on the task executor and reports them to a
 * ListCallback, which also receives errors as ErrorInfo. fetchAsync creates a ListLoadTask. Its
 * getName stores the repository list, and getTitle or onError then notifies the callback.
 */
package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

import app.model3.FormField;

import app.repository.ClinicalDataRepository;

public class ListLoader {

    private final ClinicalDataRepository repository;
    private final TaskExecutor executor;

    public ListLoader(ClinicalDataRepository repository, TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    public void fetchAsync(FormField formField, final ListCallback callback) {
        executor.execute(new ListLoadTask(formField, callback));
    }

    /**
     * This public, non-static inner class needs an enclosing ListLoader to be created, because it
     * reads that loader's repository.
     */
    public class ListLoadTask implements TaskExecutor.Task {

        private final ListCallback callback;
        private final FormField formField;
        private List result;

        public ListLoadTask(FormField formField, ListCallback callback) {
            this.formField = formField;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onLoaded(result);
        }

        @Override
        public void onError(DataSourceException exception) {
            // Errors go through the ErrorListener side of ListCallback, as the ErrorInfo taken
            // from the exception.
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The form field is the only query argument; whatever getPendingVisits returns,
            // including null, is what onLoaded receives.
            result = repository.getPendingVisits(formField);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Combines the success method with the error method inherited from ErrorListener.
     */
    public interface ListCallback extends ErrorListener {
        void onLoaded(List result);
    }
}
