package app.remote;

import app.attempts.AttemptCounter;
import app.gateway.FileGateway;
import app.usecase.ErrorListener;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.io.File;

/**
 * URL 解析执行器：将 {@link FileGateway#uploadFile} 封装为异步任务。
 */
public class UrlResolver {
    private final TaskExecutor executor;
    private final FileGateway repository;
    private final DataFetcher session;

    public UrlResolver(TaskExecutor executor, FileGateway repository, DataFetcher session) {
        this.executor = executor;
        this.repository = repository;
        this.session = session;
    }

    public void resolveUrl(String ownerId, String remoteId, File target, UrlCallback callback) {
        executor.execute(new UrlTask(ownerId, remoteId, target, callback));
    }

    /**
     * Unlike FileDownloader, this task stops after uploadFile and makes no second call.
     */
    public class UrlTask implements TaskExecutor.Task {
        private final String ownerId;
        private final String remoteId;
        private final File target;
        private final UrlCallback callback;
        private String url;

        public UrlTask(String ownerId, String remoteId, File target, UrlCallback callback) {
            this.ownerId = ownerId;
            this.remoteId = remoteId;
            this.target = target;
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            // ownerId and remoteId go into uploadFile in this order, and the session is read when
            // the task runs.
            String result = repository.uploadFile(session.fetchCurrent(), ownerId, remoteId, target);
            // Strips every double quote, not only the outer ones, e.g. "\"x/y\"" gives x/y. A null
            // result throws NullPointerException here.
            url = result.replace("\"", "");
        }

        @Override
        public void getTitle() {
            callback.onUrl(url);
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
     * onUrl receives the URL after the quotes are removed.
     */
    public interface UrlCallback extends ErrorListener {
        void onUrl(String url);
    }
}
