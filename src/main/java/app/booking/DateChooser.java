package app.booking;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;

import app.attempts.AttemptCounter;
import app.model3.AdmissionWithUnit;
import app.repository.RecordRepository;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import calendar.DateRange;

/**
 * Registers the surgery entry date of an admission's episode and returns the resulting range.
 */
public class DateChooser {

    private final TaskExecutor executor;
    private final RecordRepository records;

    public DateChooser(TaskExecutor executor, RecordRepository records) {
        this.executor = executor;
        this.records = records;
    }

    public void choose(AdmissionWithUnit admission, Calendar date, ResultCallback callback) {
        executor.execute(new TaskExecutor.Task() {
            private DateRange range;

            @Override
            public void getTitle() {
                callback.onSuccess(range);
            }

            @Override
            public void onError(DataSourceException e) {
                callback.onError(e.getSourceError());
            }

            @Override
            public void getName() throws DataSourceException {
                range = records.fetchRecord(admission.getUnit(), admission.getBooking().getDisplayKey(), admission.getAppointment().getCode(), date);
            }

            @Override
            public AttemptCounter getSummary() {
                return LoadingIndicatorFactory.create(this);
            }
        });
    }
}
