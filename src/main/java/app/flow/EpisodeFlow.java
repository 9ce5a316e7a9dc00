package app.flow;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.repository.RecordCoordinator;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Ends an episode by closing it on the server as attended.
 */
public class EpisodeFlow {

    public interface DischargeCallback extends ErrorListener {
        void onDischarged();
    }

    private final RecordCoordinator repository;
    private final TaskExecutor executor;

    public EpisodeFlow(RecordCoordinator repository, TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    public void discharge(FormField field, Booking booking, Encounter episode, DischargeCallback callback) {
        executor.execute(new TaskExecutor.Task() {
            @Override
            public void getTitle() {
                callback.onDischarged();
            }

            @Override
            public void onError(DataSourceException e) {
                callback.onError(e.getSourceError());
            }

            @Override
            public void getName() {
                repository.saveValue(field, episode.getCode(), Boolean.TRUE, null);
            }

            @Override
            public AttemptCounter getSummary() {
                return LoadingIndicatorFactory.create(this);
            }
        });
    }
}
