package app.sync;

import app.attempts.AttemptCounter;
import app.gateway.CacheGateway;
import app.model.Item;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Loads the cached items for a code and nests children under their parents.
 */
public class ListLoader {

    private final TaskExecutor transactionRunner;
    private final CacheGateway cache;

    public ListLoader(TaskExecutor transactionRunner, CacheGateway cache) {
        this.transactionRunner = transactionRunner;
        this.cache = cache;
    }

    /**
     * Loads items and splits them into a hierarchy.
     * @param opCode code of the items
     * @param listener listener for loading results
     */
    public void loadList(String opCode, LoadListener listener) {
        transactionRunner.execute(new LoadCallback(opCode, listener));
    }

    class LoadCallback implements TaskExecutor.Task {

        private final LoadListener listener;
        private final String opCode;
        private List<Item> items;

        public LoadCallback(String opCode, LoadListener listener) {
            this.opCode = opCode;
            this.listener = listener;
        }

        @Override
        public void getTitle() {
            // Hands over the field set in getName. It is null when the cache had nothing, an empty
            // list passed on unchanged, or otherwise only the top-level items with their children
            // nested.
            listener.onListLoaded(items);
        }

        @Override
        public void onError(DataSourceException e){
            listener.onError(e.getSourceError());
        }

        @Override
        public void getName() {
            // This local variable shadows the field. The field is assigned only once splitting is
            // done.
            List<Item> items = cache.listCached(opCode);
            // splitChildren removes entries, so the cached list must be mutable. Null and empty
            // lists are passed on as they are.
            if (items != null && !items.isEmpty()) {
                ItemUtils.splitChildren(items);
            }
            this.items = items;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Listener for loading operation.
     */
    public interface LoadListener extends ErrorListener {
        /**
         * Invoked when loading of the list is finished.
         * @param items obtained prescription items
         */
        void onListLoaded(List<Item> items);
    }
}
