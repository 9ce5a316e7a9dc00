package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.repository.DataRepository;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Loads the completed items for a form field. An empty result is reported as an error, not as a
 * success.
 */
public class NoteVisibilityLoader {
    private final DataRepository repository;
    private final TaskExecutor taskRunner;


    private class ListLoadTask implements TaskExecutor.Task {

        private final ResultCallback callback;
        private final FormField formField;
        private List result;

        private ListLoadTask(FormField formField, ResultCallback callback) {
            this.formField = formField;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            result = repository.getCompletedItems(formField);
            // An empty list fails the task with DATA_NOT_FOUND, so callers get onError instead of
            // an empty success.
            if(CollectionUtils.isEmptyList(result)) {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Package-private constructor, reached through NoteVisibilityLoaderFactory.
     */
    NoteVisibilityLoader(DataRepository repo, TaskExecutor taskRunner) {

        this.repository = repo;
        this.taskRunner = taskRunner;

    }

    public void loadList(FormField formField, ResultCallback callback) {
        taskRunner.execute(new ListLoadTask(formField, callback));
    }
}
