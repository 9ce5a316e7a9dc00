package app.repository;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Loads and saves the annotation items of one code and date, scoped to the session token, on the
 * executor.
 */
public class ItemLoader {

    private final LocalStore session;
    private final ContactStoreWrapper store;
    private final TaskExecutor executor;

    public ItemLoader(LocalStore session, ContactStoreWrapper store, TaskExecutor executor) {
        this.session = session;
        this.store = store;
        this.executor = executor;
    }

    public void loadItems(String code, String date, ItemRepository.ItemsCallback callback) {
        executor.execute(new LoadTask(code, date, callback));
    }

    /**
     * Replaces the stored items with these; items with an empty value are not kept.
     */
    public void loadItems(String code, String date, List items, ResultCallback callback) {
        executor.execute(new SaveTask(code, date, items, callback));
    }

    private class LoadTask implements TaskExecutor.Task {

        private final String code;
        private final String date;
        private final ItemRepository.ItemsCallback callback;
        private List items;

        private LoadTask(String code, String date, ItemRepository.ItemsCallback callback) {
            this.code = code;
            this.date = date;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onItemsLoaded(true, items);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            items = store.loadItems(session.getToken(), code, date);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    private class SaveTask implements TaskExecutor.Task {

        private final String code;
        private final String date;
        private final List items;
        private final ResultCallback callback;

        private SaveTask(String code, String date, List items, ResultCallback callback) {
            this.code = code;
            this.date = date;
            this.items = items;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            store.saveItems(session.getToken(), code, date, items);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
