/*
 * Clears the repository cache on the task executor and signals completion through a ResultCallback
 * with a null result.
 */
package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import app.repository.ClinicalDataRepository;

public class SessionClearer {

    private final ClinicalDataRepository repository;
    private final TaskExecutor executor;

    public SessionClearer(ClinicalDataRepository repository, TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    public void clearSession(final ResultCallback callback) {
        // The task id is discarded, so a clear cannot be removed.
        executor.execute(new ClearSessionTask(callback));
    }

    private class ClearSessionTask implements TaskExecutor.Task {

        private final ResultCallback callback;

        ClearSessionTask(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // There is no data to return, so success carries null.
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() {
            // getName declares no DataSourceException, so this call does not throw one.
            repository.clearCache();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
