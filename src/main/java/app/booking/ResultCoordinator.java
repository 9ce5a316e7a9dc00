package app.booking;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.repository.RecordRepository;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import calendar.DateRange;

/**
 * Reloads the surgery entry and exit dates of a booking's episode; null when none is registered.
 */
public class ResultCoordinator {

    public interface Callback extends ErrorListener {
        void onLoaded(DateRange range);
    }

    private final TaskExecutor executor;
    private final RecordRepository records;

    public ResultCoordinator(TaskExecutor executor, RecordRepository records) {
        this.executor = executor;
        this.records = records;
    }

    public void fetch(FormField unit, Booking booking, Encounter appointment, Callback callback) {
        executor.execute(new TaskExecutor.Task() {
            private DateRange range;

            @Override
            public void getTitle() {
                callback.onLoaded(range);
            }

            @Override
            public void onError(DataSourceException e) {
                callback.onError(e.getSourceError());
            }

            @Override
            public void getName() throws DataSourceException {
                range = records.fetchRecordOrNull(unit, booking.getDisplayKey(), appointment.getCode());
            }

            @Override
            public AttemptCounter getSummary() {
                return LoadingIndicatorFactory.create(this);
            }
        });
    }
}
