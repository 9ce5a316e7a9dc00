/*
 * Fetches CachedClinicalRepository.fetchItems for a FormField and two codes on a TaskExecutor. It
 * delivers the list, or the failure's unwrapped source error, to a ResultCallback. Each loadValues
 * call queues its own ValuesTask.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.CachedClinicalRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ValuesLoader {
    private final TaskExecutor taskRunner;
    private final CachedClinicalRepository repository;

    public ValuesLoader(TaskExecutor taskRunner, CachedClinicalRepository repository) {

        this.taskRunner = taskRunner;
        this.repository = repository;
    }

    private class ValuesTask implements TaskExecutor.Task {

        private final ResultCallback callback;
        private final FormField query;
        /**
         * Null until getName assigns it. getTitle forwards it as it stands.
         */
        private List result;
        /**
         * first and second hold the code and context code from loadValues, in that order.
         */
        private final String first;
        private final String second;

        ValuesTask(FormField query, String first, String second, ResultCallback callback) {
            this.query = query;
            this.first = first;
            this.second = second;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException error) {
            // The callback receives getSourceError, not the DataSourceException.
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The field and both codes pass unchanged to the repository in the order the task
            // stores them.
            result = repository.fetchItems(query, first, second);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * contextCode becomes the task's second value, after code.
     */
    public void loadValues(FormField query, String code, String contextCode, ResultCallback callback) {

        taskRunner.execute(new ValuesTask(query, code, contextCode, callback));
    }

}
