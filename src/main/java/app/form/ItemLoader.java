/*
 * Fetches a ReportBlock from NoteSyncRepository.getSession on the TaskExecutor and passes it to
 * the callback's onSuccess. A DataSourceException sends its source error to onError instead. The
 * result is kept in a task field between the work step and the delivery step.
 */
package app.form;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.ReportBlock;
import app.repository.NoteSyncRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ItemLoader {
    private final TaskExecutor executor;
    private final NoteSyncRepository repository;

    private class ItemLoadTask implements TaskExecutor.Task {
        private final ResultCallback callback;
        private ReportBlock item;

        ItemLoadTask(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(item);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            item =
                repository.getSession();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    ItemLoader(TaskExecutor executor, NoteSyncRepository noteProvider) {
        this.executor = executor;
        this.repository = noteProvider;
    }

    public void loadItem(ResultCallback resultCallback) {
        executor.execute(new ItemLoadTask(resultCallback));
    }
}
