/*
 * Saves an appointment through the cached clinical repository on a background task and reports the
 * resulting component group. submitSave returns the id the executor gives the task, and deleteById
 * hands that same id to removeTask. Callers therefore keep it to withdraw a pending save.
 */
package app.appointment;

import app.attempts.AttemptCounter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ComponentGroup;
import app.model3.FormField;
import app.model3.Petition;

import app.repository.CachedClinicalRepository;
import app.repository.SettingsRepository;

public class AppointmentSaver {
    private final CachedClinicalRepository repository;
    private final app.util2.TaskExecutor taskRunner;
    private final SettingsRepository settings;
    private final app.model3.DataSource dataSource;

    AppointmentSaver(CachedClinicalRepository repository, SettingsRepository settings, app.util2.TaskExecutor taskRunner, app.model3.DataSource dataSource) {
        this.repository = repository;
        this.taskRunner = taskRunner;
        this.settings = settings;
        this.dataSource = dataSource;
    }

    /**
     * Takes an id previously returned by submitSave.
     */
    public void deleteById(long taskId) {
        taskRunner.removeTask(taskId);
    }

    public long submitSave(FormField admission, Booking booking, Encounter appointment, boolean firstRun, boolean refreshAll, List items, app.usecase.ResultCallback callback) {
        return taskRunner.execute(new SaveTask(admission, booking, appointment, firstRun, refreshAll, items, callback));
    }

    private class SaveTask implements app.util2.TaskExecutor.Task {
        private final FormField admission;
        private final Booking booking;
        private final Encounter appointment;
        private final boolean firstRun;
        private final boolean refreshAll;
        private final app.usecase.ResultCallback callback;
        private final List items;
        private ComponentGroup result;

        SaveTask(FormField admission, Booking booking, Encounter appointment, boolean firstRun, boolean refreshAll, List items, app.usecase.ResultCallback callback) {
            this.admission = admission;
            this.booking = booking;
            this.appointment = appointment;
            this.firstRun = firstRun;
            this.refreshAll = refreshAll;
            this.callback = callback;
            this.items = items;
        }

        private void updateFirstRun() {
            // Appointments that are external consultations, or that Petition.hasText rejects,
            // leave the stored first-run flag as it was.
            if (Petition.hasText(appointment) && !(appointment instanceof app.model3.ExternalConsultation)) {
                settings.setFirstRun(firstRun);
            }
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The data source name is read once and passed to both repository calls.
            String name = dataSource.getName();
            // When refreshAll is set, the full refresh runs before the fetch below.
            if (refreshAll) {
                repository.refreshAll(admission, booking, appointment, name, items);
            }
            // Always called with false as its second argument. If it throws, updateFirstRun is not
            // reached and settings stay unchanged.
            result = repository.fetchWithFallback(admission, false, booking, appointment, firstRun, name, items);
            updateFirstRun();
        }

        @Override
        public AttemptCounter getSummary() {
            return app.util2.LoadingIndicatorFactory.create(this);
        }
    }
}
