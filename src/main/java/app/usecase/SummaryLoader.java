/*
 * Fetches one MedicalRecord by id through the CombinedItemRepository's findRemoteForm on the
 * TaskExecutor and reports it to a ResultCallback. getName stores the record in result, and
 * getTitle passes that field to onSuccess, so getTitle depends on getName having run. A
 * DataSourceException goes to onError as its source error. The flow matches DetailLoader except
 * for the repository method called.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.MedicalRecord;
import app.repository.CombinedItemRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class SummaryLoader {

    private final CombinedItemRepository repository;
    private final TaskExecutor runner;

    SummaryLoader(CombinedItemRepository repository, TaskExecutor runner) {
        this.repository = repository;
        this.runner = runner;
    }

    public void loadSummary(String id, ResultCallback callback) {
        runner.execute(new SummaryLoadTask(id, callback));
    }


    private class SummaryLoadTask implements TaskExecutor.Task {

        private final String id;
        private final ResultCallback callback;
        private MedicalRecord result;

        private SummaryLoadTask(String id, ResultCallback callback) {
            this.id = id;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // A null record from findRemoteForm is passed on unchecked.
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            result = repository.findRemoteForm(id);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
