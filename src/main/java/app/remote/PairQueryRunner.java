package app.remote;

import app.attempts.AttemptCounter;
import app.gateway.SearchGateway;
import app.usecase.ResultCallback;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * 成对查询执行器：将 {@link SearchGateway#search} 封装为异步任务。
 */
public class PairQueryRunner {
    private final TaskExecutor executor;
    private final SearchGateway repository;
    private final DataFetcher session;

    public PairQueryRunner(TaskExecutor executor, SearchGateway repository, DataFetcher session) {
        this.executor = executor;
        this.repository = repository;
        this.session = session;
    }

    /**
     * firstKey and secondKey reach search in this order, so keep the order when calling.
     */
    public void query(String firstKey, String secondKey, ResultCallback callback) {
        executor.execute(new PairQueryTask(firstKey, secondKey, callback));
    }

    /**
     * results holds whatever search returned, including null, and getTitle passes it to onSuccess
     * unchanged.
     */
    private class PairQueryTask implements TaskExecutor.Task {
        private final String firstKey;
        private final String secondKey;
        private final ResultCallback callback;
        private List results;

        public PairQueryTask(String firstKey, String secondKey, ResultCallback callback) {
            this.firstKey = firstKey;
            this.secondKey = secondKey;
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            // The session is looked up when the task runs, so a session change between query and
            // execution applies here.
            results = repository.search(session.fetchCurrent(), firstKey, secondKey);
        }

        @Override
        public void getTitle() {
            callback.onSuccess(results);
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
