package app.petition.data;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.TreeNode;
import app.repository.ClinicalDataRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * Queues one getItem call per loadDetail and passes the prescription's TreeNode to the callback.
 */
public class UiHandler {
    private final ClinicalDataRepository dataSource;
    private final TaskExecutor executor;

    public UiHandler(ClinicalDataRepository dataSource, TaskExecutor executor) {
        this.dataSource = dataSource;
        this.executor = executor;
    }

    public void loadDetail(FormField user, String id, ResultCallback callback) {
        executor.execute(new DetailTask(user, id, callback));
    }

    private class DetailTask implements TaskExecutor.Task {

        private final FormField user;
        private final String id;
        private final ResultCallback callback;
        private TreeNode result;

        DetailTask(FormField user, String id, ResultCallback callback) {
            this.user = user;
            this.id = id;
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
            result = dataSource.getItem(user, id);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
