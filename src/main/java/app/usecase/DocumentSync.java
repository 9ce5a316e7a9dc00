/*
 * Prepares a document form on the TaskExecutor for a FormListener, acting as the FormNavigator
 * that TransferFactory creates. showForm passes only its first and third codes into a
 * DocumentSyncTask. The task resolves the FormField by code, fetches the Worker detail for it, and
 * fetches the Booking for the third code. It then loads the combined items and builds an
 * EpisodePair. A missing document sets notFound, which turns both the success path and the error
 * path into onSkipped; other errors reach onError.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Booking;
import app.model3.EpisodePair;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.CombinedItemRepository;
import app.repository.CachedPatientRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;

public class DocumentSync implements FormNavigator {
    private final TaskExecutor executor;
    private final LocalStore localStore;
    private final DataFetcher fetcher;
    private final CachedRepository cachedRepo;
    private final CachedPatientRepository docRepo;
    private final CombinedItemRepository combinedRepo;

    DocumentSync(LocalStore localStore, TaskExecutor taskExecutor, DataFetcher fetcher, CachedRepository cachedRepo, CachedPatientRepository docRepo, CombinedItemRepository combinedItemRepository) {
        this.executor = taskExecutor;
        this.localStore = localStore;
        this.fetcher = fetcher;
        this.cachedRepo = cachedRepo;
        this.combinedRepo = combinedItemRepository;
        this.docRepo = docRepo;
    }

    @Override
    public void showForm(String code, String code2, String code3, String date, FormListener listener) {
        executor.execute(new DocumentSyncTask(code, code3, listener));
    }

    private class DocumentSyncTask implements TaskExecutor.Task {
        private final String code;
        private final String code3;
        private final FormListener listener;

        private FormField form;
        private EpisodePair pair;
        /**
         * Assigned before the document is fetched, so onSkipped receives it even when the document
         * turns out to be missing.
         */
        private Worker currentLocation;
        /**
         * Set when fetchDocument fails with DATA_NOT_FOUND or returns no document, so onError and
         * getTitle can tell a missing document from other outcomes.
         */
        private boolean notFound;

        DocumentSyncTask(String code, String code3, FormListener listener) {
            this.code = code;
            this.code3 = code3;
            this.listener = listener;
        }

        @Override
        public void getTitle() {
            // When the document is missing, only the location is reported, and pair is never built
            // in this case.
            if (notFound) {
                listener.onSkipped(currentLocation);
                return;
            }
            listener.onPrepared(currentLocation, form, pair);
        }

        @Override
        public void onError(DataSourceException error) {
            // A DATA_NOT_FOUND failure from fetchDocument has already set notFound before being
            // rethrown, so it also ends in onSkipped. Any other failure goes to onError.
            if (notFound) {
                listener.onSkipped(currentLocation);
            } else {
                listener.onError(error.getSourceError());
            }
        }

        @Override
        public void getName() throws DataSourceException {
            // Read once, then used for both the detail lookup and the item load below.
            String token = localStore.getToken();
            form = fetcher.fetchByCode(code);
            currentLocation = cachedRepo.fetchDetail(token, form);
            Booking episode;
            try {
                episode = docRepo.fetchDocument(currentLocation, form, code3);
            } catch (DataSourceException e) {
                if (e.getSourceError().getErrorCode() == ErrorCode.DATA_NOT_FOUND) {
                    notFound = true;
                }
                // Rethrown in every case so the task fails. Only the flag tells onError to report
                // a skip instead of an error.
                throw e;
            }
            if (episode == null) {
                notFound = true;
                return;
            }
            try {
                combinedRepo.loadItems(false, token, form, episode, episode.getAppointment(), episode.getAppointment() != null ? episode.getAppointment().getCode() : null, null);
            } catch (Exception ex) {
                // failures while loading the items are ignored
                ex.printStackTrace();
                new ArrayList<>();
            }
            // Reached whether or not the item load succeeded. The appointment passed here may be
            // null, as the check above allows.
            pair = new EpisodePair(episode, episode.getAppointment());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
