/*
 * Loads the first submission in a field's history for a key inside a task and reports it. An empty
 * history becomes a DataSourceException with DATA_NOT_FOUND, which onError forwards as a source
 * error. A first submission that is not processed goes to onNotFound, and a processed one goes to
 * onSuccess. FetchCallback adds onNotFound to the ResultCallback methods.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.Submission;
import app.repository.RepositoryFacade;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class SingleItemLoader {
    private final RepositoryFacade repository;
    private final TaskExecutor taskRunner;

    public SingleItemLoader(RepositoryFacade repository, TaskExecutor taskRunner) {
        this.repository = repository;
        this.taskRunner = taskRunner;
    }

    public void load(FormField field, String key, FetchCallback callback) {
        taskRunner.execute(new FetchTask(field, key, callback));
    }

    public interface FetchCallback extends ResultCallback {
        void onNotFound();
    }

    private class FetchTask implements TaskExecutor.Task {
        private final FormField field;
        private final String key;
        private final FetchCallback callback;
        private Submission submission;

        private FetchTask(FormField field, String key, FetchCallback callback) {
            this.field = field;
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            var submissions = repository.listHistory(field, key);
            // Only the element at index 0 is used, and the rest of the history is ignored. An
            // empty list is thrown as DATA_NOT_FOUND instead of leaving submission null for
            // getTitle.
            if (!CollectionUtils.isEmptyList(submissions)) {
                submission = (Submission)submissions.get(0);
            } else {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }
        }

        @Override
        public void getTitle() {
            // Here "not found" means an unprocessed first entry; an empty history goes to onError
            // instead.
            if (!submission.isProcessed()) {
                callback.onNotFound();
            } else {
                callback.onSuccess(submission);
            }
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
