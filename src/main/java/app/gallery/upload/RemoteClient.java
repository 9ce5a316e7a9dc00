package app.gallery.upload;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.SyncDelegate;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Drops the stored record of an album's upload once it has gone up, through the executor.
 */
public class RemoteClient {

    private final SyncDelegate repository;
    private final TaskExecutor runner;

    public RemoteClient(SyncDelegate repository, TaskExecutor runner) {
        this.repository = repository;
        this.runner = runner;
    }

    public void deleteRemote(FormField album, String fileName, ResultCallback callback) {
        runner.execute(new TaskExecutor.Task() {
            @Override
            public void getTitle() {
                callback.onSuccess(null);
            }

            @Override
            public void getName() throws DataSourceException {
                repository.removeEntry(album, fileName);
            }

            @Override
            public AttemptCounter getSummary() {
                return LoadingIndicatorFactory.create(this);
            }

            @Override
            public void onError(DataSourceException e) {
                callback.onError(e.getSourceError());
            }
        });
    }
}
