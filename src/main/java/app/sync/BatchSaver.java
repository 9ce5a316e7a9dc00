package app.sync;

import app.attempts.AttemptCounter;
import app.gateway.CacheGateway;
import app.model.Item;
import app.model3.FormField;
import app.usecase.ErrorListener;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Saves a batch of items, syncing them and writing the results back to the cache.
 */
public class BatchSaver {

    private final CacheGateway cache;
    private final DataFetcher sessionProvider;
    private final TaskExecutor transactionRunner;

    public BatchSaver(TaskExecutor transactionRunner, CacheGateway cache,
                      DataFetcher sessionProvider) {
        this.transactionRunner = transactionRunner;
        this.cache = cache;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Stores modified items in one task.
     * @param list items to save
     * @param listener listener for saving task
     * @param replaceExisting selects how the items are written to the cache after syncing
     */
    public void saveAll(BatchListener listener, List<Item> list, boolean replaceExisting) {
        transactionRunner.execute(new BatchSaveCallback(listener, list, replaceExisting));
    }

    public class BatchSaveCallback implements TaskExecutor.Task {

        private final BatchListener listener;
        private final List<Item> items;
        /**
         * Read by applyResults. If true, the synced items are written to the cache with their flag
         * still set. If false, the flag is cleared and the items are removed.
         */
        private final boolean replaceExisting;
        private FormField session;

        public BatchSaveCallback(BatchListener listener, List<Item> items, boolean replaceExisting) {
            this.listener = listener;
            this.items = items;
            this.replaceExisting = replaceExisting;
        }

        @Override
        public void getTitle() {
            listener.onBatchSaved(items);
        }

        @Override
        public void onError(DataSourceException e) {
            listener.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Every item is flagged and removed from the cache before the sync. The list is
            // changed in place, so the listener later receives these same objects with their new
            // identifiers and flag.
            session = sessionProvider.fetchCurrent();
            setFlagOnAll(items, true);
            cache.removeAll(items);
            applyResults(persistItems(items));
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        /**
         * A null result means the sync failed. In that case the items keep the flag set in getName
         * and nothing is written back. Results are matched by line id (the id each item took from
         * the store before the sync), not by position: each item takes the new line id of the first
         * result with its id, and an item with no match keeps its own.
         */
        private void applyResults(List<Item> results) {
            if (results == null) {
                return;
            }
            // copy identifiers from the synced results onto the items of the same id
            items.forEach(i -> applyToFirstMatch(results, i));
            if(replaceExisting) {
                cache.saveList(items);
            } else {
                setFlagOnAll(items, false);
                cache.removeAll(items);
            }
        }

        private void setFlagOnAll(List<Item> items, boolean flag) {
            items.forEach(i -> setFlag(flag, i));
        }

        /**
         * Items with a negative value have their note cleared before syncing. A
         * DataSourceException from the sync is caught and turned into null, so it never reaches
         * onError.
         */
        private List<Item> persistItems(List<Item> result) {
            try {
                result.stream()
                        .filter(BatchSaveCallback::isNegative)
                        .forEach(BatchSaveCallback::resetField);
                return cache.syncList(session, result);
            } catch (DataSourceException e) {
                return null;
            }
        }

        private static void setFlag(boolean flag, Item item) {
            item.setFlag(flag);
        }

        private static boolean isNegative(Item item) {
            return item.getValue() < 0;
        }

        private static void resetField(Item item) {
            item.setNote(null);
        }

        private static boolean isSameType(Item target, Item item) {
            return item.getId() == target.getId();
        }

        private static void applyToFirstMatch(List<Item> results, Item target) {
            results.stream()
                    .filter(i -> isSameType(target, i))
                    .findFirst().ifPresent(r -> copyKey(target, r));
        }

        private static void copyKey(Item target, Item result) {
            target.setNewLineId(result.getNewLineId());
        }
    }

    /**
     * Listener for result of batch saving operation.
     */
    public interface BatchListener extends ErrorListener {
        /**
         * Fires when the items are stored.
         * @param items items that have been stored
         */
        void onBatchSaved(List<Item> items);
    }
}
