package app.remote;

import app.attempts.AttemptCounter;
import app.model.Item;
import app.gateway.ResultGateway;
import app.sync.ItemUtils;
import app.usecase.ErrorListener;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Objects;

import java.util.List;

/**
 * Fetches items matching a filter as a task and reports each item separately through ItemListener
 * rather than as one list.
 */
public class ItemSyncRunner {
    private final TaskExecutor executor;
    private final ResultGateway repository;
    private final DataFetcher session;

    public ItemSyncRunner(TaskExecutor executor, ResultGateway repository, DataFetcher session) {
        this.executor = executor;
        this.repository = repository;
        this.session = session;
    }

    public void submit(Item item, ItemListener listener) {
        executor.execute(new ItemSyncTask(item, listener));
    }

    public class ItemSyncTask implements TaskExecutor.Task {
        private final Item request;
        private final ItemListener listener;
        private List items;

        public ItemSyncTask(Item request, ItemListener listener) {
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void getName() throws DataSourceException {
            // The session is read when the task runs, not when submit is called.
            items = repository.fetchByFilter(session.fetchCurrent(), request);
            // A null or empty result skips splitChildren.
            if (items != null && !items.isEmpty()) {
                ItemUtils.splitChildren(items);
            }
        }

        @Override
        public void getTitle() {
            // A null or empty result makes no listener call at all, neither onItem nor onError.
            if (items != null && !items.isEmpty()) {
                // requireNonNull throws NullPointerException if listener is null, but only when
                // there are items to deliver.
                items.forEach(new ItemConsumer(Objects.requireNonNull(listener)));
            }
        }

        @Override
        public void onError(DataSourceException error) {
            listener.onError(error.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ItemListener extends ErrorListener {
        void onItem(Item item);
    }
}
