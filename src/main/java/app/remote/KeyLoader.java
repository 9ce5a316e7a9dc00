package app.remote;

import app.attempts.AttemptCounter;
import app.model2.KitSearchKey;
import app.gateway.ResultGateway;
import app.usecase.ResultCallback;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * 键查询执行器：将 {@link ResultGateway#fetchByQuery} 封装为异步任务。
 */
public class KeyLoader {
    private final TaskExecutor executor;
    private final ResultGateway repository;
    private final DataFetcher session;

    public KeyLoader(TaskExecutor executor, ResultGateway repository, DataFetcher session) {
        this.executor = executor;
        this.repository = repository;
        this.session = session;
    }

    public void load(KitSearchKey key, ResultCallback callback) {
        executor.execute(new KeyTask(key, callback));
    }

    /**
     * Runs fetchByQuery with the given KitSearchKey and hands the list to onSuccess.
     */
    private class KeyTask implements TaskExecutor.Task {
        private final KitSearchKey key;
        private final ResultCallback callback;
        private List result;

        public KeyTask(KitSearchKey key, ResultCallback callback) {
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            // The session is read when the task runs, so a task queued before a session change
            // uses the newer session.
            result = repository.fetchByQuery(session.fetchCurrent(), key);
        }

        @Override
        public void getTitle() {
            // The result is forwarded unchanged, including null. Unlike ItemSyncRunner, there is
            // no empty check.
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
