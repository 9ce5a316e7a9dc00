package app.usecase;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.attempts.AttemptCounter;
import app.events.ResourceProvider;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Department;
import app.model3.ErrorCode;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.LabeledCode;
import app.model3.SearchField;
import app.model3.SearchFilter;
import app.model3.Worker;
import app.repository.CachedPatientRepository;
import app.repository.ListingService;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;
import app.util2.CalendarUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.StringUtils;
import app.util2.TaskExecutor;
import ui.dialog.ToastHelper;

/**
 * Saves a booking through a task and fans the outcome out to every registered ResultCallback, then
 * shows a toast. isReady is true from submitForm until the last pending outcome has been delivered.
 */
public class ExternalConsultationCallManager implements ScreenPort {
    /**
     * Represents a save process that updates the booking and notifies the registered callbacks.
     */
    class SessionTask implements TaskExecutor.Task {

        /**
         * Notify the listener that the save has finished successfully.
         * @param listener the listener to object notify about the result.
         */
        private void notifySuccess(ResultCallback listener) {
            listener.onSuccess(result);

        }

        /**
         * Notify the listener about a save error.
         * @param listener the listener to object notify about the error.
         */
        private static void reportError(DataSourceException e, ResultCallback listener) {
            listener.onError(e.getSourceError());
        }


        /**
         * Shows an error toast based on the specified exception.
         * @param e the exception that contains the error.
         */
        private void showError(DataSourceException e) {

            // The server message is shown only for UNPROCESSABLE_ENTITY with a non-empty message.
            // Every other failure shows the generic save-profile error.
            String message = e.getSourceError().getCode() == ErrorCode.UNPROCESSABLE_ENTITY
                    && !StringUtils.isEmpty(e.getSourceError().getMessage())?
                            e.getSourceError().getMessage(): resources.getString(R.string.msg_error_save_profile);
            toast.show(message);
        }

        /**
         * Shows a success toast.
         */
        private void showSuccess() {

            toast.show(resources.getString(R.string.msg_success_save_profile));
        }


        private final Worker worker;
        private final FormField formField;
        private final Booking booking;
        private final Encounter appointment;
        private final LabeledCode labeledCode;
        /**
         * Assigned only at the end of getName, so it stays null if any earlier step throws.
         */
        private Booking result;

        SessionTask(Worker worker, FormField formField, Booking booking,
                    Encounter appointment, LabeledCode labeledCode) {

            this.worker = worker;
            this.formField = formField;
            this.booking = booking;
            this.appointment = appointment;
            this.labeledCode = labeledCode;
        }

        /**
         * Static entry point also called from SuccessConsumer with the captured task.
         */
        public static void notifyListener(SessionTask sessionTask, ResultCallback result) {
            sessionTask.notifySuccess(result);
        }

        /**
         * Static entry point also called from ErrorConsumer with the captured error.
         */
        public static void notifyError(DataSourceException error, ResultCallback result) {
            reportError(error, result);
        }

        @Override
        public void getTitle() {

            // Every callback registered at delivery time is notified, including ones added after
            // submitForm, in registration order.
            resultCallbacks.forEach(r -> SessionTask.notifyListener(this, (ResultCallback) r));
            showSuccess();
            // Counted down only after the callbacks and the toast, so isReady stays true while they
            // run.
            pendingTasks--;
        }

        @Override
        public void onError(DataSourceException error) {
            // Same fan-out as on success. Each callback gets the source error, then a single error
            // toast is shown.
            resultCallbacks.forEach(r -> SessionTask.notifyError(error, (ResultCallback) r));
            showError(error);
            pendingTasks--;

        }

        @Override
        public void getName() throws DataSourceException {
            // The remote update runs first. If it throws, the booking's appointment is not touched
            // and nothing is saved.
            repository.update(formField, appointment, labeledCode.getLabel());
            ((ExternalConsultation) booking.getAppointment()).setStage(CalendarUtils.formatIso(Calendar.getInstance().getTime()));
            // Both the parent lookup and the session state are keyed by the field description and
            // the appointment name.
            Department parent = listing.loadFirst(formField.getDescription(), appointment.getName());
            Department.PatientType type = settings.getSessionState(formField.getDescription(), appointment.getName());
            // Only the DATE search field is requested. The descriptor's items are what
            // saveDocument stores with the booking.
            SearchFilter descriptor = sectionLoader.load(worker, formField,
                    parent, type, Collections.singletonList(SearchField.DATE), null);
            ((ExternalConsultation) booking.getAppointment()).setKind(type);
             // Runs last, after the stage timestamp and kind are set on the booking's appointment,
             // so the saved booking carries both. Both casts above throw ClassCastException for
             // any other appointment type.
             repository.saveDocument(booking, descriptor.getItems());
            result = booking;

        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    private final CachedPatientRepository repository;
    private final TaskExecutor taskRunner;
    private final ToastHelper toast;
    private final ResourceProvider resources;
    private final SectionServiceLoader sectionLoader;
    private final SettingsRepository settings;
    private final ListingService listing;
    /**
     * Filled by onRefresh and drained by onLoaded. A callback added twice is notified twice, and
     * one onLoaded call removes only its first occurrence.
     */
    private final List resultCallbacks;
    private int pendingTasks;

    public ExternalConsultationCallManager(CachedPatientRepository repository,
                           TaskExecutor taskRunner,
                           ToastHelper toast,
                           ResourceProvider resources,
                           SectionServiceLoader sectionLoader,
                           SettingsRepository settings, ListingService listing) {
        this.repository = repository;
        this.taskRunner = taskRunner;
        this.toast = toast;
        this.resources = resources;
        this.sectionLoader = sectionLoader;
        this.settings = settings;
        this.listing = listing;
        this.resultCallbacks = new ArrayList<>();
    }

    @Override
    public void onLoaded(ResultCallback callback) {
        resultCallbacks.remove(callback);
    }

    @Override
    public void submitForm(Worker worker, FormField formField, Booking booking,
                           Encounter appointment, LabeledCode labeledCode) {
        // Counted before the task starts. A second submit while one is pending starts another
        // task, and isReady turns false only when the last pending task finishes.
        pendingTasks++;
        taskRunner.execute(new SessionTask(worker, formField, booking, appointment, labeledCode));
    }

    @Override
    public boolean isReady() {
        return pendingTasks > 0;
    }

    @Override
    public void onRefresh(ResultCallback callback) {
        resultCallbacks.add(callback);
    }
}
