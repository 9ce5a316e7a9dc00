/*
 * Assembles the data for an admission report on a background task. ReportTask looks up the case,
 * then loads the cached entry for the given unit id and the booking record, and combines the last
 * two into an ObjectEntry. getTitle hands the case's worker, booking, appointment and unit plus
 * that entry to onReportReady. Failures reach onError as the exception's source error.
 */
package app.appointment;

import app.attempts.AttemptCounter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.BookingEntry;
import app.model3.FormField;
import app.model3.ObjectEntry;
import app.model3.EpisodeReference;
import app.model3.Worker;

import app.usecase.RecordLoader;

import app.repository.CachedClinicalRepository;

public class ReportCreator {
    private final CachedClinicalRepository repository;
    private final app.util2.TaskExecutor taskRunner;
    private final RecordLoader recordLoader;
    private final app.usecase.CaseLookup caseLookup;

    ReportCreator(CachedClinicalRepository repository, app.util2.TaskExecutor taskRunner, RecordLoader recordLoader, app.usecase.CaseLookup caseLookup) {
        this.repository = repository;
        this.taskRunner = taskRunner;
        this.recordLoader = recordLoader;
        this.caseLookup = caseLookup;
    }

    public void createReport(String type, String petId, String session, String admissionId, String unitId, ReportCallback callback) {
        taskRunner.execute(new ReportTask(type, petId, session, admissionId, unitId, callback));
    }

    private class ReportTask implements app.util2.TaskExecutor.Task {
        private final String type;
        private final String petId;
        private final String session;
        private final String admissionId;
        private final String unitId;
        private final ReportCallback callback;
        private ObjectEntry entry;
        private AdmissionWithUnit admission;

        ReportTask(String type, String petId, String session, String admissionId, String unitId, ReportCallback callback) {
            this.type = type;
            this.petId = petId;
            this.session = session;
            this.admissionId = admissionId;
            this.unitId = unitId;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // Reads the admission set in getName, so it relies on getName having completed.
            callback.onReportReady(admission.getWorker(), admission.getBooking(), admission.getAppointment(), entry, admission.getUnit());
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Uses the four-argument EpisodeReference constructor, unlike AppointmentFormLoader,
            // which first wraps type, petId and session in a ReferenceKey.
            EpisodeReference reference = new EpisodeReference(type, petId, session, admissionId);
            admission = caseLookup.fetchCase(reference, false);
            // Keyed by the caller's unitId rather than the case's unit; both go to loadRecord
            // below.
            app.prescription.CacheEntry cache = repository.loadCached(unitId);
            // Needs the fetched case for worker and unit, so it cannot run before fetchCase.
            BookingEntry bookingEntry = recordLoader.loadRecord(admission.getWorker(), admission.getUnit(), petId, session, admissionId, unitId);
            entry = new ObjectEntry(bookingEntry, cache);
        }

        @Override
        public AttemptCounter getSummary() {
            return app.util2.LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Extends ErrorListener, so the same object also receives the source error from onError.
     */
    public interface ReportCallback extends app.usecase.ErrorListener {
        void onReportReady(Worker prof, Booking turn, Encounter appointment, ObjectEntry bitacora, FormField persona);
    }
}
