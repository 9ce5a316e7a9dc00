/*
 * Runs ClinicalDataRepository.getVisitsByType for a FormField and SelectOption on a TaskExecutor.
 * It delivers the list, or the failure's source error, to a ResultCallback. Each loadAsync call
 * queues a fresh LoadTask that holds its own arguments and result.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.SelectOption;
import app.repository.ClinicalDataRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class DataLoader {

    private final ClinicalDataRepository store;
    private final TaskExecutor taskRunner;

    /**
     * Package-private. Instances come from DataLoaderFactory.create.
     */
    DataLoader(ClinicalDataRepository store, TaskExecutor taskRunner) {
        this.store = store;
        this.taskRunner = taskRunner;
    }

    private class LoadTask implements TaskExecutor.Task {

        private final ResultCallback callback;
        private final FormField query;
        private final SelectOption filter;
        /**
         * Null until getName assigns it. getTitle forwards whatever was stored, including a null
         * list.
         */
        private List result;

        private LoadTask(FormField query, SelectOption filter, ResultCallback callback){
            this.query = query;
            this.callback = callback;
            this.filter = filter;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException error) {
            // The callback receives the unwrapped source error, not the DataSourceException.
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // query and filter go to the repository unchanged.
            result = store.getVisitsByType(query, filter);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public void loadAsync(FormField query, SelectOption filter, ResultCallback callback) {


        taskRunner.execute(new LoadTask(query, filter, callback));
    }

}
