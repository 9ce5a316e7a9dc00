/*
 * Marks an item in the ItemRepository on the TaskExecutor and reports the outcome to a
 * ConfigWriteListener. writeConfig queues a ConfigWriteTask holding the item id, data and app
 * code. When the task runs, getName fetches the current FormField from DataFetcher and passes it
 * with those values to markItem. getTitle signals success, and onError forwards the source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.ItemRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ConfigWriter {
    private final TaskExecutor executor;
    private final ItemRepository itemRepo;
    private final DataFetcher fetcher;

    public ConfigWriter(TaskExecutor executor, DataFetcher fetcher, ItemRepository itemRepo) {
        this.executor = executor;
        this.fetcher = fetcher;
        this.itemRepo = itemRepo;
    }

    public void writeConfig(String itemId, String data, String appCode, ConfigWriteListener callback) {
        executor.execute(new ConfigWriteTask(itemId, data, appCode, callback));
    }

    private class ConfigWriteTask implements TaskExecutor.Task {
        private final String appCode;
        private final ConfigWriteListener callback;
        private final String itemId;
        private final String data;

        public ConfigWriteTask(String itemId, String data, String appCode, ConfigWriteListener callback) {
            this.appCode = appCode;
            this.callback = callback;
            this.itemId = itemId;
            this.data = data;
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
        public void getName() throws DataSourceException {
            // The form is fetched when the task runs rather than when writeConfig is called, so it
            // reflects whatever DataFetcher treats as current at that time.
            FormField form = fetcher.fetchCurrent();
            itemRepo.markItem(form, itemId, data, appCode);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Success carries no data; errors arrive through the inherited ErrorListener method.
     */
    public interface ConfigWriteListener extends ErrorListener {
        void onSuccess();
    }
}
