package app.gallery.upload;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.PhotoAction;
import app.repository.SettingsRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Counts one more bag scan for the current session, through the executor. The counters order the
 * capture actions.
 */
public class UploadRepository {

    private final TaskExecutor runner;
    private final SettingsRepository repository;
    private final LocalStore session;

    public UploadRepository(TaskExecutor runner, SettingsRepository repository, LocalStore session) {
        this.runner = runner;
        this.repository = repository;
        this.session = session;
    }

    public void load(ResultCallback callback) {
        runner.execute(new TaskExecutor.Task() {
            @Override
            public void getTitle() {
                callback.onSuccess(null);
            }

            @Override
            public void getName() throws DataSourceException {
                repository.putObject(session.getToken(), PhotoAction.CHEMOTHERAPY);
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
