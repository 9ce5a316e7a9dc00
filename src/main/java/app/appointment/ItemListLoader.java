/*
 * Loads the repository's item list on the task executor, saves it back, clears the store and
 * reports the list through onItemsLoaded. ItemListLoaderInjector sets both fields after
 * construction, so both must be assigned before load is called.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.repository.PetitionListRepository;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

/**
 * Loads item list asynchronously.
 */
public class ItemListLoader {
    PetitionListRepository repository;
    TaskExecutor executor;

    ItemListLoader() {
    }

    public void load(ItemListCallback callback) {
        executor.execute(new ItemListTask(callback));
    }

    public interface ItemListCallback extends ErrorListener {
        void onItemsLoaded(List items);
    }

    private class ItemListTask implements TaskExecutor.Task {
        private final ItemListCallback callback;
        private List items;

        ItemListTask(ItemListCallback callback) {
            this.callback = callback;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void getTitle() {
            callback.onItemsLoaded(items);
        }

        @Override
        public void onError(DataSourceException e) {
        }

        @Override
        public void getName() {
            // The list is read first, then saved, then the store is cleared, and getTitle delivers
            // the list read here.
            items = repository.listItems();
            repository.saveList(items);
            repository.clearStore();
        }
    }
}
