package app.remote;

import app.attempts.AttemptCounter;
import app.gateway.ReportListGateway;
import app.usecase.ResultCallback;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Runs {@link ReportListGateway#fetchFiltered} as an async task.
 */
public class DocumentListLoader {
    private final TaskExecutor executor;
    private final ReportListGateway repository;
    private final DataFetcher session;

    public DocumentListLoader(TaskExecutor executor, ReportListGateway repository, DataFetcher session) {
        this.executor = executor;
        this.repository = repository;
        this.session = session;
    }

    public void fetchDocuments(String episodeCode, boolean prosthesis, String searchPattern, ResultCallback<List> callback) {
        executor.execute(new DocumentListTask(episodeCode, prosthesis, searchPattern, callback));
    }

    private class DocumentListTask implements TaskExecutor.Task {
        private final String episodeCode;
        private final boolean prosthesis;
        private final String searchPattern;
        private final ResultCallback<List> callback;
        private List result;

        public DocumentListTask(String episodeCode, boolean prosthesis, String searchPattern, ResultCallback<List> callback) {
            this.episodeCode = episodeCode;
            this.prosthesis = prosthesis;
            this.searchPattern = searchPattern;
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            result = repository.fetchFiltered(session.fetchCurrent(), episodeCode, prosthesis, searchPattern);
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
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
