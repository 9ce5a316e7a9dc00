/*
 * Saves one QisEpisode inside a task given to TaskExecutor, then tells the listener. getName
 * fetches the session, syncs the stale cached items for the episode code, deletes the draft, syncs
 * the item by code, and finally evicts the cache entry and discards the draft. A
 * DataSourceException from any step skips the steps after it, so the refresh runs only after every
 * sync has returned. Errors reach the listener's onError with their source error.
 */
package app.sync;

import app.attempts.AttemptCounter;
import app.gateway.CacheGateway;
import app.gateway.ReportGateway;
import app.model.Item;
import app.model.QisEpisode;
import app.model3.FormField;
import app.usecase.ErrorListener;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Saves an item in a task, syncing its cached prescription items first
 * and clearing its cached data afterwards.
 */
public class ItemSaver {

    private final CacheGateway cache;
    private final ReportGateway repository;
    private final DataFetcher sessionProvider;
    private final TaskExecutor transactionRunner;

    public ItemSaver(ReportGateway repository, TaskExecutor transactionRunner,
                     CacheGateway cache, DataFetcher sessionProvider) {
        this.repository = repository;
        this.transactionRunner = transactionRunner;
        this.cache = cache;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Saves the given item.
     * @param item item
     * @param listener listener for saving results
     */
    public void save(QisEpisode item, SaveListener listener) {
        transactionRunner.execute(new SaveCallback(item, listener));
    }

    public class SaveCallback implements TaskExecutor.Task {

        private final QisEpisode request;
        private final SaveListener listener;

        public SaveCallback(QisEpisode request, SaveListener listener) {
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void getTitle() {
            listener.onSaved();
        }

        @Override
        public void onError(DataSourceException e) {
            listener.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            final FormField session = sessionProvider.fetchCurrent();
            final List<Item> prescriptions = cache.listStale(request.getCode());
            // Null or empty skips only this sync; the draft deletion and item sync still run.
            if (prescriptions != null && !prescriptions.isEmpty()){
                cache.syncList(session, prescriptions);
            }
            repository.deleteDraft(session, request);
            // Runs after the stale items are synced, so their sync comes before the sync of the
            // item that owns them.
            cache.syncItem(session, request.getCode());
            refreshCaches();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        /**
         * Called only at the end of getName, after both gateway writes returned without exception.
         */
        private void refreshCaches() {
            cache.evict(request.getCode());
            repository.discardDraft(request.getCode());
        }
    }

    /**
     * Listener for item save results.
     */
    public interface SaveListener extends ErrorListener {
        /**
         * Saving of item was successful.
         */
        void onSaved();
    }
}
