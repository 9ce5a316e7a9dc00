package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.ReportResult;
import app.repository.RemoteGatewayFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Retrieves detailed information of a specific record
 * for the given account and key.
 */
public class ReportContentLoader {

    private final TaskExecutor executor;
    private final RemoteGatewayFacade repository;

    ReportContentLoader(TaskExecutor executor, RemoteGatewayFacade repository) {
        this.executor = executor;
        this.repository = repository;
    }

    public void loadDetail(FormField account, String key, DetailCallback callback) {
        // account and key are stored as given, and nothing is validated here. They are first used
        // on the task.
        executor.execute(new LoadDetailTask(account, key, callback));
    }

    private class LoadDetailTask implements TaskExecutor.Task {

        private final FormField account;
        private final String key;
        private final DetailCallback callback;
        private ReportResult detail;

        public LoadDetailTask(FormField account, String key, DetailCallback callback) {
            this.account = account;
            this.key = key;
            this.callback = callback;
        }

        /**
         * detail is null until getName assigns it, and it stays unassigned when fetchItemDetail
         * throws.
         */
        @Override
        public void getTitle() {
            callback.onDetailLoaded(detail);
        }

        @Override
        public void onError(DataSourceException e) {
            // The callback gets only the source error, not the exception itself.
            callback.onError(e.getSourceError()); // Forward the error
        }

        @Override
        public void getName() throws DataSourceException {
            // Retrieve the detail for the given account and key
            detail = repository.fetchItemDetail(account, key);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Listener interface for detail loading result.
     */
    public interface DetailCallback extends ErrorListener {
        void onDetailLoaded(ReportResult detail);
    }
}
