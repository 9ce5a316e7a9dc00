/*
 * Loads a text for an external consultation on the task executor. Progress is tracked in one
 * UploadState field that tasks move to LOADING, then SUCCESS or FAILURE. load stores the
 * executor's task id under the consultation code so that cancel can later remove that task by the
 * same key. Results go to one optional listener, set through setListener, which is read when a
 * task completes, not when it is queued.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.HashMap;
import java.util.Map;

import app.model3.Booking;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.attempts.AttemptCounter;
import app.repository.RecordCoordinator;
import upload.UploadState;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class DocumentLoader {

    private final TaskExecutor executor;
    private final DataFetcher sessionProvider;
    private final RecordCoordinator store;
    /**
     * Maps consultation code to executor task id. A second load with the same code replaces the
     * earlier id, so cancel then reaches only the newer task.
     */
    private final Map taskIds;
    private LoadListener listener;
    private UploadState status;

    public DocumentLoader(TaskExecutor executor, DataFetcher sessionProvider, RecordCoordinator store) {
        this.executor = executor;
        this.sessionProvider = sessionProvider;
        this.store = store;
        taskIds = new HashMap<>();
    }

    /**
     * A key with no recorded task is ignored.
     */
    public void cancel(String key) {
        Long taskId = (Long) taskIds.get(key);
        if (taskId == null)
            return;
        executor.removeTask(taskId);
    }

    public void load(ExternalConsultation consultation, Booking booking) {
        // The id returned by execute is boxed into a Long here, which cancel casts back.
        long task = executor.execute(new LoadTask(consultation, booking));
        taskIds.put(consultation.getCode(), task);
    }

    public UploadState getStatus() {
        return status;
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    /**
     * This status is shared by every task of this loader, so the last task to change it decides
     * what getStatus returns.
     */
    public void setStatus(UploadState uploadState) {
        status = uploadState;
    }

    public interface LoadListener extends ErrorListener {
        void onLoaded(String value);
    }

    public class LoadTask implements TaskExecutor.Task {

        private final ExternalConsultation itemKey;
        private final Booking context;
        private String loadedValue;

        public LoadTask(ExternalConsultation itemKey, Booking context) {
            this.itemKey = itemKey;
            this.context = context;
        }

        @Override
        public void getTitle() {
            // The null check lets a task finish with no listener set; status is updated either
            // way.
            status = UploadState.SUCCESS;
            if (listener != null)
                listener.onLoaded(loadedValue);
        }

        @Override
        public void onError(DataSourceException e) {
            status = UploadState.FAILURE;
            if (listener != null)
                listener.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            status = UploadState.LOADING;
            // The center is the booking's key2; getKey is the patient's id.
            FormField formField = sessionProvider.fetchByCode(context.getKey2());
            // The fetched text is kept for getTitle and written into the consultation. Only after
            // that is the consultation removed from the record store.
            String text = store.fetchText(formField, itemKey, context);
            loadedValue = text;
            itemKey.setWaitingText(text);
            store.removeItem(itemKey);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
