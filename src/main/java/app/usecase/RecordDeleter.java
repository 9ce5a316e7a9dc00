/*
 * Removes a record from the ItemRepository on the TaskExecutor and reports back to a
 * RecordDeleteCallback. deleteRecord queues a RecordDeleteTask carrying the form, item id and
 * record id. getName passes all three to removeItem. getTitle signals success, and onError
 * forwards the source error of a DataSourceException.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.ItemRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class RecordDeleter {

    private final TaskExecutor executor;
    private final ItemRepository itemRepo;

    public RecordDeleter(TaskExecutor executor, ItemRepository repository) {
        this.executor = executor;
        this.itemRepo = repository;
    }

    /**
     * Nothing is checked before queueing, so the ids reach removeItem unchanged, null included.
     */
    public void deleteRecord(FormField form, String itemId, String recId, RecordDeleteCallback callback) {
        executor.execute(new RecordDeleteTask(form, itemId, recId, callback));
    }

    private class RecordDeleteTask implements TaskExecutor.Task {
        private final FormField form;
        private final String itemId;
        private final String recId;
        private final RecordDeleteCallback callback;

        public RecordDeleteTask(FormField form, String itemId, String recId, RecordDeleteCallback callback) {
            this.form = form;
            this.itemId = itemId;
            this.recId = recId;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess();
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() {
            itemRepo.removeItem(form, itemId, recId);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * The only success signal for a deletion; it carries no data.
     */
    public interface RecordDeleteCallback extends ErrorListener {
        void onSuccess();
    }
}
