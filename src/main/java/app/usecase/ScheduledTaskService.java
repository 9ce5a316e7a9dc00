/*
 * Loads an Encounter for a booking and report id on the TaskExecutor and lets callers cancel the
 * load. loadAppointment queues a ReportLoadTask and returns the id that execute gives back.
 * Passing that id to cancelTask calls removeTask on the same executor. getName resolves the
 * encounter through RecordCoordinator, getTitle hands it to onSuccess, and onError passes on the
 * source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.ErrorInfo;
import app.repository.RecordCoordinator;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class ScheduledTaskService {
    private final RecordCoordinator reportStore;
    private final TaskExecutor executor;

    public ScheduledTaskService(final RecordCoordinator reportStore, final TaskExecutor executor) {
        this.reportStore = reportStore;
        this.executor = executor;
    }

    /**
     * Takes the id returned by loadAppointment and hands it to the executor's removeTask.
     */
    public void cancelTask(final Long taskId) {
        executor.removeTask(taskId);
    }

    public long loadAppointment(final Booking owner, final String reportId, final ResultCallback listener) {
        return executor.execute(new ReportLoadTask(owner, reportId, listener));
    }

    private class ReportLoadTask implements TaskExecutor.Task {
        private final Booking owner;
        private final String reportId;
        private final ResultCallback listener;

        private Encounter report;

        private ReportLoadTask(final Booking owner, final String reportId, final ResultCallback listener) {
            this.owner = owner;
            this.reportId = reportId;
            this.listener = listener;
        }

        @Override
        public void getTitle() {
            listener.onSuccess(report);
        }

        @Override
        public void onError(final DataSourceException e) {
            listener.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            report = reportStore.resolvePatient(owner, reportId);

            // A null encounter becomes a DataSourceException with UNKNOWN_ERROR, so it takes the
            // onError path instead of being reported as a null success.
            if (report == null) {
                throw new DataSourceException(new ErrorInfo(ErrorCode.UNKNOWN_ERROR));
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
