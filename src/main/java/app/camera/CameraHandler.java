package app.camera;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.LabeledCode;
import app.model3.RehabilitationPass;
import app.model3.Worker;
import app.repository.CachedPatientRepository;
import app.repository.PatientRepository;
import app.usecase.ResultCallback;
import app.usecase.ScreenPort;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Rehabilitation counterpart of ExternalConsultationCallManager: reloads a booking's rehabilitation pass through a
 * task and fans the refreshed booking out to every registered ResultCallback. isReady is true from
 * submitForm until the last pending outcome has been delivered.
 */
public class CameraHandler implements ScreenPort {

    private class PassTask implements TaskExecutor.Task {
        private final FormField formField;
        private final Booking booking;
        private final Encounter appointment;
        private Booking result;

        PassTask(FormField formField, Booking booking, Encounter appointment) {
            this.formField = formField;
            this.booking = booking;
            this.appointment = appointment;
        }

        @Override
        public void getTitle() {
            for (Object callback : new ArrayList(resultCallbacks)) {
                ((ResultCallback) callback).onSuccess(result);
            }
            pendingTasks--;
        }

        @Override
        public void onError(DataSourceException error) {
            for (Object callback : new ArrayList(resultCallbacks)) {
                ((ResultCallback) callback).onError(error.getSourceError());
            }
            pendingTasks--;
        }

        @Override
        public void getName() throws DataSourceException {
            Booking order = patientRepository.createOrder(formField, (RehabilitationPass) appointment);
            if (order.getAppointment() != null) {
                booking.setAppointment(order.getAppointment());
            }
            repository.saveDocument(booking, null);
            result = booking;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    private final PatientRepository patientRepository;
    private final CachedPatientRepository repository;
    private final TaskExecutor taskRunner;
    private final List resultCallbacks = new ArrayList();
    private int pendingTasks;

    public CameraHandler(PatientRepository patientRepository, CachedPatientRepository repository, TaskExecutor taskRunner) {
        this.patientRepository = patientRepository;
        this.repository = repository;
        this.taskRunner = taskRunner;
    }

    @Override
    public void onLoaded(ResultCallback callback) {
        resultCallbacks.remove(callback);
    }

    @Override
    public void onRefresh(ResultCallback callback) {
        resultCallbacks.add(callback);
    }

    @Override
    public void submitForm(Worker worker, FormField formField, Booking booking, Encounter appointment, LabeledCode labeledCode) {
        pendingTasks++;
        taskRunner.execute(new PassTask(formField, booking, appointment));
    }

    @Override
    public boolean isReady() {
        return pendingTasks > 0;
    }
}
