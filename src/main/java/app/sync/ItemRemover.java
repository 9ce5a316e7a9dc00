/*
 * Removes everything stored for one item code inside a task given to TaskExecutor. getName runs
 * the steps in order: fetch the session, mark each cached item deleted and sync it, save the
 * report, evict the cache entry, then discard the draft. A DataSourceException from any step skips
 * the steps after it. Success and error both end in onRemoved, and the error itself is not handed
 * to the listener.
 */
package app.sync;

import app.attempts.AttemptCounter;
import app.gateway.CacheGateway;
import app.gateway.ReportGateway;
import app.model.Item;
import app.model3.FormField;
import app.usecase.ErrorListener;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Removes the data stored for an item code.
 */
public class ItemRemover {

    private final ReportGateway repository;
    private final TaskExecutor transactionRunner;
    private final DataFetcher sessionProvider;
    private final CacheGateway cache;

    public ItemRemover(TaskExecutor transactionRunner, ReportGateway repository,
                       CacheGateway cache, DataFetcher sessionProvider) {
        this.transactionRunner = transactionRunner;
        this.repository = repository;
        this.cache = cache;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Removes data for specified item.
     * @param listener remover listener
     * @param opCode code of the item
     */
    public void remove(RemoveListener listener, String opCode) {
        transactionRunner.execute(new RemoveCallback(listener, opCode));
    }

    public class RemoveCallback implements TaskExecutor.Task {

        private final RemoveListener listener;
        private final String opCode;
        private FormField session;

        public RemoveCallback(RemoveListener listener, String opCode) {
            this.listener = listener;
            this.opCode = opCode;
        }

        @Override
        public void getTitle() {
            listener.onRemoved();
        }

        @Override
        public void onError(DataSourceException e) {
            // Failure reports through onRemoved too, matching the RemoveListener contract that it
            // fires whether or not removal succeeded.
            listener.onRemoved();
        }

        @Override
        public void getName() throws DataSourceException {
            // Kept in a field because deleteByKey reads it for its sync call, so it must be set
            // first.
            session = sessionProvider.fetchCurrent();
            // Reads the cached items for opCode before cache.evict is called for that code later
            // in this method.
            deleteByKey();
            repository.saveReport(session, opCode);
            cache.evict(opCode);
            repository.discardDraft(opCode);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        private void deleteByKey() throws DataSourceException {
            List<Item> items = cache.listCached(opCode);
            // Null means nothing is cached and the sync is skipped; an empty list is still passed
            // to syncList.
            if (items != null) {
                items.forEach(RemoveCallback::markDeleted);
                cache.syncList(session, items);
            }
        }

        private static void markDeleted(Item i) {
            i.setDeleted(true);
        }
    }

    /**
     * Result listener after remove operation.
     */
    public interface RemoveListener extends ErrorListener {
        /**
         * Invoked when remove operation finishes, successfully or not.
         */
        void onRemoved();
    }
}
