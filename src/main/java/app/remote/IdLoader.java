package app.remote;

import app.attempts.AttemptCounter;
import app.gateway.ResultGateway;
import app.usecase.ResultCallback;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * ID 查询执行器：将 {@link ResultGateway#fetchByIndex} 封装为异步任务。
 */
public class IdLoader {
    private final TaskExecutor executor;
    private final ResultGateway repository;
    private final DataFetcher session;

    public IdLoader(TaskExecutor executor, ResultGateway repository, DataFetcher session) {
        this.executor = executor;
        this.repository = repository;
        this.session = session;
    }

    public void load(int id, ResultCallback callback) {
        executor.execute(new IdTask(id, callback));
    }

    /**
     * Looks up results through fetchByIndex. The id is a primitive int, so there is no null case,
     * but any value, negatives included, is passed on unchecked.
     */
    private class IdTask implements TaskExecutor.Task {
        private final int id;
        private final ResultCallback callback;
        private List result;

        public IdTask(int id, ResultCallback callback) {
            this.id = id;
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            // The session is read when the task runs.
            result = repository.fetchByIndex(session.fetchCurrent(), id);
        }

        @Override
        public void getTitle() {
            // The result is forwarded unchanged, including null or empty.
            callback.onSuccess(result);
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
}
