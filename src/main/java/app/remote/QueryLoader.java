package app.remote;

import app.attempts.AttemptCounter;
import app.gateway.ResultGateway;
import app.usecase.ResultCallback;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import kit.datasource.ArticleQuery;

/**
 * 查询执行器：将查询委托给 {@link ArticleQuery} 并传入 {@link ResultGateway}，
 * 封装为异步任务。
 */
public class QueryLoader {
    private final TaskExecutor executor;
    private final ResultGateway repository;
    private final DataFetcher session;

    public QueryLoader(TaskExecutor executor, ResultGateway repository, DataFetcher session) {
        this.executor = executor;
        this.repository = repository;
        this.session = session;
    }

    /** 执行查询，结果通过 {@link ResultCallback} 回调。 */
    public void load(ArticleQuery query, ResultCallback callback) {
        executor.execute(new QueryTask(query, callback));
    }

    /**
     * The ArticleQuery decides which ResultGateway call is made. This task only supplies the
     * current session and the repository.
     */
    private class QueryTask implements TaskExecutor.Task {
        private final ArticleQuery query;
        private final ResultCallback callback;
        private List result;

        public QueryTask(ArticleQuery query, ResultCallback callback) {
            this.query = query;
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            // The session is fetched when the task runs, not when load is called.
            result = query.query(session.fetchCurrent(), repository);
        }

        @Override
        public void getTitle() {
            // Whatever the query returned, including null, goes to onSuccess without checks.
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException error) {
            // The callback receives getSourceError, not the exception itself.
            callback.onError(error.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
