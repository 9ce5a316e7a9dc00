package app.booking;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.RecordRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import calendar.DateRange;

/**
 * Saves the entry or the exit date of a surgery date range; success carries no value.
 */
public class Submitter {

    private final TaskExecutor executor;
    private final RecordRepository records;

    public Submitter(TaskExecutor executor, RecordRepository records) {
        this.executor = executor;
        this.records = records;
    }

    public void submit(FormField unit, DateRange range, boolean isEntry, ResultCallback callback) {
        executor.execute(new TaskExecutor.Task() {
            @Override
            public void getTitle() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(DataSourceException e) {
                callback.onError(e.getSourceError());
            }

            @Override
            public void getName() {
                records.saveRecord(unit, range, isEntry);
            }

            @Override
            public AttemptCounter getSummary() {
                return LoadingIndicatorFactory.create(this);
            }
        });
    }
}
