/*
 * Passes a list of items to the repository's deleteItems on the task executor and reports only
 * completion or failure to a ResultCallback. saveList wraps the list and callback in a
 * SaveListTask. getName makes the repository call, getTitle signals success, and onError forwards
 * the ErrorInfo from the exception.
 */
package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

import app.repository.ClinicalDataRepository;

public class ListSaver {

    private final ClinicalDataRepository repository;
    private final TaskExecutor executor;

    public ListSaver(ClinicalDataRepository repository, TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    public void saveList(final List items, final ResultCallback callback) {
        // The executor's task id is discarded, so this task cannot be removed afterwards.
        executor.execute(new SaveListTask(items, callback));
    }

    private class SaveListTask implements TaskExecutor.Task {

        private final List items;
        private final ResultCallback callback;

        SaveListTask(List items, ResultCallback callback) {
            this.items = items;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // There is no result value, so success is signalled with null.
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The list is given to deleteItems as it was received when saveList was called.
            repository.deleteItems(items);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
