/*
 * Loads everything needed to open a case session on a TaskExecutor. It fetches the admission for a
 * reference built from the codes and sets a PIN state from the form field for the first code. It
 * also queries the informed-consent document filter for the admission's worker and unit. getTitle
 * then splits the admission into worker, unit, booking and appointment and passes them with the
 * filter and PIN state to a SessionLoadCallback.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.MediaCategory;
import app.model3.EpisodeReference;
import app.model3.ReferenceKey;
import app.model3.ReportFilter;
import app.model3.Worker;
import app.repository.PageStoreWrapper;
import app.repository.SettingsRepository;
import app.security.PinState;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ProfileSessionLoader {

    private class SessionLoadTask implements TaskExecutor.Task {

        private final String first;
        private final String second;
        private final String third;
        private final String fourth;
        private final String fifth;
        private final SessionLoadCallback callback;
        /**
         * admission, filter and pinState are filled by getName and read only by getTitle.
         */
        private AdmissionWithUnit admission;
        private ReportFilter filter;
        private PinState pinState;

        private SessionLoadTask(String first,
                                String second,
                                String third,
                                String fourth, String fifth, SessionLoadCallback callback) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
            this.fifth = fifth;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            // getTitle needs getName to have run first. A null admission would throw here.
            callback.onSessionLoaded(admission.getWorker(), admission.getUnit(),
                    admission.getBooking(), admission.getAppointment(),
                    filter, pinState);

        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // first, second and third form the ReferenceKey, and fourth completes the EpisodeReference.
            // fifth is used only for the document query.
            EpisodeReference reference = new EpisodeReference(new ReferenceKey(first, second, third), fourth);
            // A failure here is not caught, so it ends the task and goes to onError.
            admission = caseLookup.fetchCase(reference, false);
            // Only the field lookup and validity check are guarded. Their failure still lets the
            // session load, with a locked PIN state.
            try {
                FormField formField = fetcher.fetchByCode(first);
                // A valid account gives PIN_UNLOCKED. Otherwise the state is NO_PIN, so a thrown
                // error is the only path to PIN_LOCKED.
                pinState = settings.isAccountValid(formField) ? PinState.PIN_UNLOCKED : PinState.NO_PIN;
            }
            catch (DataSourceException ex) {
                pinState = PinState.PIN_LOCKED;
            }
            // The query uses the worker's identifier, the admission's unit, fifth and the
            // INFORMED_CONSENT category, with null as the last argument. Its failure goes to
            // onError.
            filter = pageStore.queryItem(admission.getWorker().getIdentifier(), admission.getUnit(), fifth, MediaCategory.INFORMED_CONSENT, null);

        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    private final TaskExecutor taskRunner;
    private final SettingsRepository settings;
    private final CaseLookup caseLookup;
    private final PageStoreWrapper pageStore;
    private final DataFetcher fetcher;

    /**
     * Package-private, so instances are created from within this package.
     */
    ProfileSessionLoader(TaskExecutor taskRunner,
                         SettingsRepository settings,
                         CaseLookup caseLookup,
                         PageStoreWrapper pageStore, DataFetcher fetcher) {
        this.taskRunner = taskRunner;
        this.settings = settings;
        this.caseLookup = caseLookup;
        this.pageStore = pageStore;
        this.fetcher = fetcher;
    }

    public void loadSession(String first,
                            String second,
                            String third,
                            String fourth, String fifth, SessionLoadCallback callback) {
        taskRunner.execute(new SessionLoadTask(first, second,
                third, fourth, fifth, callback));
    }

    /**
     * The ReportFilter from the document query arrives as descriptor, and the PIN state arrives as
     * pc.
     */
    public interface SessionLoadCallback extends ErrorListener {
        void onSessionLoaded(Worker worker, FormField formField, Booking booking,
                             Encounter appointment, ReportFilter descriptor,
                             PinState pc);
    }
}
