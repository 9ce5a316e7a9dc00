package app.remote;

import app.attempts.AttemptCounter;
import app.gateway.RecordListGateway;
import app.usecase.ErrorListener;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * 列表加载执行器：将 {@link RecordListGateway#list} 封装为异步任务。
 */
public class ListLoader {
    private final TaskExecutor executor;
    private final RecordListGateway repository;
    private final DataFetcher session;

    public ListLoader(TaskExecutor executor, RecordListGateway repository, DataFetcher session) {
        this.executor = executor;
        this.repository = repository;
        this.session = session;
    }

    public void fetch(ListCallback callback) {
        executor.execute(new ListTask(callback));
    }

    /**
     * Loads the whole list for the current session with no filter.
     */
    private class ListTask implements TaskExecutor.Task {
        private final ListCallback callback;
        private List result;

        public ListTask(ListCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            // The session is read when the task runs, not when fetch is called.
            result = repository.list(session.fetchCurrent());
        }

        @Override
        public void getTitle() {
            // The list is passed on exactly as returned, including null.
            callback.onList(result);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * onList receives the list unchanged, and errors arrive through the inherited onError.
     */
    public interface ListCallback extends ErrorListener {
        void onList(List categories);
    }
}
