package app.booking;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.AdmissionWithUnit;
import app.model3.EpisodeReference;
import app.repository.RecordRepository;
import app.usecase.CaseLookup;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import calendar.DateRange;

/**
 * Loads the admission a reference points to, together with its surgery entry and exit dates.
 */
public class Repository {

    public interface Callback extends ErrorListener {
        void onLoaded(AdmissionWithUnit admission, DateRange range);
    }

    private final TaskExecutor executor;
    private final CaseLookup caseLookup;
    private final RecordRepository records;

    public Repository(TaskExecutor executor, CaseLookup caseLookup, RecordRepository records) {
        this.executor = executor;
        this.caseLookup = caseLookup;
        this.records = records;
    }

    public void load(EpisodeReference request, Callback callback) {
        executor.execute(new TaskExecutor.Task() {
            private AdmissionWithUnit admission;
            private DateRange range;

            @Override
            public void getTitle() {
                callback.onLoaded(admission, range);
            }

            @Override
            public void onError(DataSourceException e) {
                callback.onError(e.getSourceError());
            }

            @Override
            public void getName() throws DataSourceException {
                admission = caseLookup.fetchCase(request, true);
                // A range not yet registered comes back as null.
                range = records.fetchRecordOrNull(admission.getUnit(), admission.getBooking().getDisplayKey(), admission.getAppointment().getCode());
            }

            @Override
            public AttemptCounter getSummary() {
                return LoadingIndicatorFactory.create(this);
            }
        });
    }
}
