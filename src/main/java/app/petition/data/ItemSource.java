package app.petition.data;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.FormField;
import app.repository.ClinicalDataRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Loads an appointment's prescriptions off the main thread; fromCloud skips a fresh cache.
 */
public class ItemSource {

    private final ClinicalDataRepository dataSource;
    private final TaskExecutor taskQueue;

    public ItemSource(ClinicalDataRepository dataSource, TaskExecutor taskQueue) {
        this.dataSource = dataSource;
        this.taskQueue = taskQueue;
    }

    public void loadItems(boolean fromCloud, FormField field, Encounter appointment, ResultCallback callback) {
        taskQueue.execute(new LoadTask(fromCloud, field, appointment, callback));
    }

    private class LoadTask implements TaskExecutor.Task {

        private final boolean fromCloud;
        private final FormField field;
        private final Encounter appointment;
        private final ResultCallback callback;
        private List result;

        private LoadTask(boolean fromCloud, FormField field, Encounter appointment, ResultCallback callback) {
            this.fromCloud = fromCloud;
            this.field = field;
            this.appointment = appointment;
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            result = dataSource.getItemsRefreshed(fromCloud, field, appointment);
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
