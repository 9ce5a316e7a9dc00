/*
 * Sends a form and then fetches the resulting Booking. load wraps its arguments in a LoadTask and
 * hands it to the TaskExecutor. The task's getName first sends the form through the
 * CachedRepository. It then fetches a Booking from the CachedPatientRepository by the given
 * booking's display key and keeps it in the task. getTitle passes that stored Booking to
 * ContentCallback.onLoaded, and onError forwards the exception's source error to the same
 * callback.
 */
package app.loader3;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.Worker;

import app.usecase.ErrorListener;

import app.attempts.AttemptCounter;

import app.repository.CachedRepository;
import app.repository.CachedPatientRepository;

public class ContentLoader {
    private final CachedRepository store;
    private final TaskExecutor executor;
    private final CachedPatientRepository repository;

    ContentLoader(TaskExecutor taskExecutor, CachedRepository cachedRepository, CachedPatientRepository documentRepository) {
        this.executor = taskExecutor;
        this.store = cachedRepository;
        this.repository = documentRepository;
    }

    /**
     * Returns once the task is handed to the executor, so the result reaches the caller only
     * through callback. itemID becomes the last argument of sendForm.
     */
    public void load(Worker actor, FormField form, Booking context, Encounter appointment, String formID, String itemID, ContentCallback callback) {
        executor.execute(new LoadTask(actor, form, context, appointment, formID, itemID, callback));
    }

    public interface ContentCallback extends ErrorListener {
        void onLoaded(Booking context);
    }

    private class LoadTask implements TaskExecutor.Task {
        private final Worker worker;
        private final FormField field;
        private final Booking booking;
        private final Encounter appointment;
        private final String formId;
        private final String sourceId;
        private final ContentCallback callback;
        /**
         * Stays null until getName assigns it, and getTitle passes whatever is here to onLoaded.
         */
        private Booking result;

        LoadTask(Worker actor, FormField form, Booking context, Encounter appointment2, String formID, String itemID, ContentCallback callback2) {
            this.field = form;
            this.worker = actor;
            this.booking = context;
            this.appointment = appointment2;
            this.formId = formID;
            this.sourceId = itemID;
            this.callback = callback2;
        }

        @Override
        public void getTitle() {
            this.callback.onLoaded(this.result);
        }

        @Override
        public void onError(DataSourceException e) {
            this.callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The send comes first. If it throws, the fetch below is skipped and result stays
            // null.
            ContentLoader.this.store.sendForm(this.field, this.formId, this.booking, this.appointment, this.sourceId);
            // context must be non-null, because its display key selects the document to fetch.
            this.result = ContentLoader.this.repository.fetchDocument(this.worker, this.field, this.booking.getDisplayKey());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
