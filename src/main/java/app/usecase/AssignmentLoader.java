/*
 * Loads three pieces for an assignment on the task executor. First a patient type from the
 * settings store, keyed by the form field's description and the booking type. Then the worker
 * detail for the current token and form field, and last the assignment list for the form field and
 * booking id. Each result is kept in a task field as it arrives. On error the task still reports a
 * loaded assignment when the worker was already fetched, passing whatever else was set by then.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.Booking;
import app.model3.Department;
import app.model3.FormField;
import app.model3.Worker;
import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.RemoteReportSource;
import app.repository.RepositoryFacade;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class AssignmentLoader {
    private final TaskExecutor executor;
    private final RemoteReportSource store;
    private final LocalStore clientContext;
    private final CachedRepository itemStore;
    private final SettingsRepository membershipStore;
    private final RepositoryFacade reportStore;

    public AssignmentLoader(TaskExecutor executor,
                            RemoteReportSource store,
                            LocalStore clientContext,
                            CachedRepository itemStore,
                            SettingsRepository membershipStore,
                            RepositoryFacade reportStore) {
        this.executor = executor;
        this.store = store;
        this.clientContext = clientContext;
        this.itemStore = itemStore;
        this.membershipStore = membershipStore;
        this.reportStore = reportStore;
    }

    /**
     * The bookingType argument becomes the task's key and is used only for the patient type
     * lookup.
     */
    public void loadAssignment(FormField formField, Booking booking, String bookingType, AssignmentCallback callback) {
        executor.execute(new AssignmentTask(formField, booking, bookingType, callback));
    }

    private class AssignmentTask implements TaskExecutor.Task {
        private final FormField formField;
        private final Booking booking;
        private final AssignmentCallback callback;
        private final String key;
        /**
         * These mutable fields are filled in order by getName; onError checks worker to tell how
         * far getName got.
         */
        private Worker worker;
        private List assignments;
        private Department.PatientType patientType;

        AssignmentTask(FormField formField, Booking booking, String key, AssignmentCallback callback) {
            this.formField = formField;
            this.booking = booking;
            this.callback = callback;
            this.key = key;
        }

        @Override
        public void getTitle() {
            callback.onAssignmentLoaded(worker, assignments, patientType);
        }

        @Override
        public void onError(DataSourceException e) {
            // Worker is set by the second fetch, so a null worker means the first or second fetch
            // threw and the error is forwarded. If only the assignment fetch failed, the callback
            // still gets the worker and patient type, with assignments left null.
            if (worker == null) {
                callback.onError(e.getSourceError());
            } else {
                callback.onAssignmentLoaded(worker, assignments, patientType);
            }
        }

        @Override
        public void getName() throws DataSourceException {
            // Order matters for onError: patientType is assigned first, then worker, then
            // assignments, so a non-null worker means patientType has already been assigned.
            this.patientType = membershipStore.getSessionState(this.formField.getDescription(), this.key);
            this.worker = itemStore.fetchDetail(clientContext.getToken(), this.formField);
            this.assignments = store.listFor(this.formField, this.booking.getId());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * onAssignmentLoaded is called both on success and on the error path where the worker was
     * already fetched.
     */
    public interface AssignmentCallback extends ErrorListener {
        void onAssignmentLoaded(Worker worker, List assignments, Department.PatientType patientType);
    }
}
