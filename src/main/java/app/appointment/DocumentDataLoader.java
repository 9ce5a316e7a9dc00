/*
 * Loads the document list for a booking and, for a discharged stay, its attachments too, then
 * hands both to a DocumentDataCallback. load queues a task on the executor. The task's getName
 * calls the gateway and stores the lists, getTitle delivers them through onLoaded, and onError
 * passes the wrapped source error to the same callback, which is also an ErrorListener.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.Booking;
import app.model3.DischargeInfo;
import app.model3.FormField;
import app.repository.RemoteGatewayFacade;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Взаимодействует с {@link RemoteGatewayFacade} и загружает списки документов.
 */
public class DocumentDataLoader {

    private final TaskExecutor executor;
    private final RemoteGatewayFacade gateway;

    /**
     * Package-private, so code outside this package creates instances through
     * DocumentDataLoaderFactory.create.
     */
    DocumentDataLoader(TaskExecutor executor, RemoteGatewayFacade gateway) {
        this.executor = executor;
        this.gateway = gateway;
    }

    /**
     * Создаёт и исполняет задачу.
     */
    public void load(String code, FormField category, Booking booking, DischargeInfo discharge,
                     DocumentDataCallback callback) {
        executor.execute(new DocumentDataLoadTask(code, category, booking, discharge, callback));
    }

    /** Задание на загрузку документов и файлов. */
    private class DocumentDataLoadTask implements TaskExecutor.Task {

        private final String code;
        private final Booking booking;
        private final FormField form;
        private final DischargeInfo discharge;
        private final DocumentDataCallback callback;
        private List documents;
        /**
         * Stays null unless the discharge is marked as discharged, so onLoaded can receive null
         * attachments; each load builds a fresh task, so no earlier list carries over.
         */
        private List attachments;

        public DocumentDataLoadTask(String code, FormField category, Booking booking,
                                    DischargeInfo discharge, DocumentDataCallback callback) {
            this.code = code;
            this.booking = booking;
            this.form = category;
            this.discharge = discharge;
            this.callback = callback;
        }

        /** Передаёт загруженные списки вызывающему колбеку. */
        @Override
        public void getTitle() {
            callback.onLoaded(documents, attachments);
        }

        /** Обрабатывает возникшую ошибку. */
        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        /** Загружает список документов, а при выписке ещё и вложения. */
        @Override
        public void getName() throws DataSourceException {
            // Documents are always loaded first; if this call throws, the attachments call is
            // never reached.
            documents = gateway.syncItems(form, code, booking, discharge);

            // discharge must be non-null, since isDischarged is called on it; attachments are
            // fetched for the form alone, without the booking.
            if (discharge.isDischarged()) {
                attachments = gateway.fetchAll(form);
            }
        }

        /** Возвращает сведения о статусе загрузки. */
        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Callback to receive result of document loading operation.
     */
    public interface DocumentDataCallback extends ErrorListener {

        /**
         * Передаёт загруженные списки вызывающему колбеку.
         */
        void onLoaded(List documents, List attachments);
    }
}
