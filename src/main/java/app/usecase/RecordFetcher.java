/*
 * Fetches a LabeledCode for a given FormField from CachedRepository.getSession inside a task and
 * passes it to ResultCallback.onSuccess. The field is captured when fetch is called, and the
 * record is held in the task between getName and getTitle. A DataSourceException forwards its
 * source error to onError.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.LabeledCode;
import app.repository.CachedRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class RecordFetcher {

    private final TaskExecutor taskRunner;
    private final CachedRepository repository;

    public RecordFetcher(TaskExecutor taskRunner, CachedRepository repository) {
        this.taskRunner = taskRunner;
        this.repository = repository;
    }

    public void fetch(FormField field, ResultCallback callback) {
        taskRunner.execute(new FetchTask(field, callback));
    }

    private class FetchTask implements TaskExecutor.Task {
        private final FormField field;
        private final ResultCallback callback;
        /**
         * Null until getName assigns it; getTitle passes it on unchanged, so whatever the
         * repository returns, null included, reaches onSuccess.
         */
        private LabeledCode record;

        public FetchTask(FormField field, ResultCallback callback) {
            this.field = field;
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            record = repository.getSession(field);
        }

        @Override
        public void getTitle() {
            callback.onSuccess(record);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
