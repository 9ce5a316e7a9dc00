/*
 * Prepares a case form on the TaskExecutor for a FormListener, acting as a FormNavigator. showForm
 * wraps its four strings in an ExportTask. getName turns them into an EpisodeReference, fetches
 * the case through CaseLookup, loads its combined items, and builds an EpisodePair from the
 * booking and appointment. getTitle passes the admission's worker and unit, with the pair, to
 * onPrepared. onError chooses between onSkipped and onError.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.AdmissionWithUnit;
import app.model3.EpisodePair;
import app.model3.ErrorCode;
import app.model3.EpisodeReference;
import app.model3.Worker;
import app.repository.CombinedItemRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;
import com.zenvemex.iycp.domain.model.DataSourceExceptionWithExtraData;

import java.util.ArrayList;

public class ExportService implements FormNavigator {
    private final CombinedItemRepository combinedRepo;
    private final TaskExecutor executor;
    private final LocalStore localStore;
    private final CaseLookup caseLookup;

    ExportService(CombinedItemRepository combinedItemRepository, TaskExecutor taskExecutor, LocalStore localStore, CaseLookup caseLookup) {
        this.combinedRepo = combinedItemRepository;
        this.executor = taskExecutor;
        this.localStore = localStore;
        this.caseLookup = caseLookup;
    }

    @Override
    public void showForm(String id, String label, String time, String duration, FormListener listener) {
        executor.execute(new ExportTask(id, label, time, duration, listener));
    }

    private class ExportTask implements TaskExecutor.Task {
        private final String id;
        private final String label;
        private final String time;
        private final String duration;
        private final FormListener listener;

        /**
         * Filled by getName and dereferenced by getTitle, so getTitle relies on fetchCase having
         * returned a non-null case.
         */
        private AdmissionWithUnit admission;
        private EpisodePair pair;

        ExportTask(String id, String label, String time, String duration, FormListener listener) {
            this.id = id;
            this.label = label;
            this.time = time;
            this.duration = duration;
            this.listener = listener;
        }

        @Override
        public void getTitle() {
            listener.onPrepared(admission.getWorker(), admission.getUnit(), pair);
        }

        @Override
        public void onError(DataSourceException error) {
            // A case counts as skipped only for DATA_NOT_FOUND with non-null extra data, which
            // must be a Worker or the cast throws.
            if (error.getSourceError().getErrorCode() == ErrorCode.DATA_NOT_FOUND
                    && error instanceof DataSourceExceptionWithExtraData) {
                DataSourceExceptionWithExtraData errWithData = (DataSourceExceptionWithExtraData) error;
                if (errWithData.getExtraData() != null) {
                    listener.onSkipped((Worker) errWithData.getExtraData());
                    return;
                }
            }
            // Example: DATA_NOT_FOUND thrown as a plain DataSourceException, or with null extra
            // data, lands here just like any other error code.
            listener.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            EpisodeReference reference = new EpisodeReference(id, label, time, duration);
            // If fetchCase throws, nothing below runs, pair stays null and the error goes to
            // onError.
            admission = caseLookup.fetchCase(reference, true);
            try {
                // Uses the token read at run time, with the unit, booking and appointment of the
                // fetched case.
                combinedRepo.loadItems(false, localStore.getToken(),
                        admission.getUnit(), admission.getBooking(), admission.getAppointment(),
                        duration, null);
            } catch (Exception ex) {
                // failures while loading the items are ignored
                new ArrayList<>();
            }
            // Built even if the item load failed, because that failure is swallowed above.
            pair = new EpisodePair(admission.getBooking(), admission.getAppointment());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
