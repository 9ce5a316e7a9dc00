/*
 * Runs a booking lookup on the task executor and hands the result to a BookingCallback. submit
 * wraps its arguments in a BookingTask. The task's getName fetches the case for the name parts and
 * id, then builds a PatientSummary from either a normalized section text or a fetched clinical
 * record, and stores both results in task fields. getTitle reads those fields to call
 * onBookingLoaded, so it depends on getName having finished first. onError passes only the source
 * error to the callback.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ClinicalRecord;
import app.model3.DataSource;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.PatientSummary;
import app.model3.EpisodeReference;
import app.model3.Worker;
import app.repository.CachedClinicalRepository;
import app.usecase.CaseLookup;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.SectionRepository;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

/**
 * Loads the booking+appointment tuple for a patient.
 */
public class BookingLoader {
    private final TaskExecutor executor;
    private final CachedClinicalRepository repository;
    private final CaseLookup bookingSource;
    private final DataSource userSource;
    private final SectionRepository textSource;

    public BookingLoader(TaskExecutor executor, CachedClinicalRepository repository, CaseLookup bookingSource, DataSource userSource, SectionRepository textSource) {
        this.executor = executor;
        this.repository = repository;
        this.bookingSource = bookingSource;
        this.userSource = userSource;
        this.textSource = textSource;
    }

    /**
     * submit does no lookup itself; all fetching happens inside BookingTask.getName.
     */
    public void submit(String firstName, String secondName, String thirdName, String id, String date, String text, BookingCallback callback) {
        executor.execute(new BookingTask(firstName, secondName, thirdName, id, date, text, callback));
    }

    public interface BookingCallback extends ErrorListener {
        void onBookingLoaded(Worker worker, FormField unit, Booking booking,
                             Encounter appointment, PatientSummary patient);
    }

    private class BookingTask implements TaskExecutor.Task {
        private final String firstName;
        private final String secondName;
        private final String thirdName;
        private final String id;
        private final String date;
        private final String text;
        private final BookingCallback callback;

        /**
         * This stays null until one of the two branches in getName builds it, and the final check
         * there turns a still-null value into an error.
         */
        private PatientSummary result;
        private AdmissionWithUnit bookingResult;

        BookingTask(String firstName, String secondName, String thirdName, String id, String date, String text, BookingCallback callback) {
            this.firstName = firstName;
            this.secondName = secondName;
            this.thirdName = thirdName;
            this.id = id;
            this.date = date;
            this.text = text;
            this.callback = callback;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void getTitle() {
            // Splits the fetched AdmissionWithUnit into its four parts and adds the built summary.
            // bookingResult and result must both have been set by getName beforehand.
            callback.onBookingLoaded(bookingResult.getWorker(), bookingResult.getUnit(),
                    bookingResult.getBooking(), bookingResult.getAppointment(), result);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            EpisodeReference reference = new EpisodeReference(firstName, secondName, thirdName, id);
            bookingResult = bookingSource.fetchCase(reference, false);

            // First source: when an id was given and the case has an appointment, both the id and
            // the surname take the section text normalized from secondName.
            if (id != null && bookingResult.getAppointment() != null) {
                result = new PatientSummary();

                String t = textSource.normalizeSection(secondName);
                result.setId(t);
                result.setSurname(t);
            }
            // Second source, checked on its own: a non-empty text fetches the clinical record, and
            // its summary replaces any value set above. For example, id "7" with an appointment
            // and text "x" ends with the record's summary, not the section text.
            if (!StringUtils.isEmpty(text)) {
                ClinicalRecord user = repository.fetchPatient(bookingResult.getWorker(),
                        bookingResult.getUnit(), date, text, userSource.getName());
                result = new PatientSummary();
                result.setId(user.getSummary());
                result.setSurname(user.getSummary());
            }
            // This is reached when neither branch ran, for example when id is null and text is
            // empty; the lookup then ends with DATA_SET_ERROR instead of a null patient.
            if (result == null) {
                throw new DataSourceException(ErrorCode.DATA_SET_ERROR);
            }
        }
    }
}
