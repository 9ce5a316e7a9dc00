/*
 * Removes an entry in a task, then refreshes the home screen's progress. save supplies a code to
 * be resolved to a FormField, saveEntity supplies the FormField directly, and both queue a
 * SaveTask. getName calls ItemService.removeById with the entity, the given long and the name from
 * DataSource. It then calls reloadProgress when a HomePresenter instance exists. getTitle and
 * onError are empty, so neither outcome reaches the caller.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.DataSource;
import app.model3.FormField;
import app.repository.ItemService;
import app.ui5.HomePresenter;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class SettingsSaver {

    private final TaskExecutor executor;
    private final ItemService store;
    private final DataFetcher keyProvider;
    private final DataSource userProvider;

    SettingsSaver(TaskExecutor taskExecutor,ItemService stor,
                  DataSource nameProvider,DataFetcher provider){

        executor = taskExecutor;

        store = stor;

        userProvider = nameProvider;
        keyProvider = provider;
    }

    public void save(String code, long id){
        executor.execute(new SaveTask(code,null,id));
    }

    public void saveEntity(FormField entry, long id){
        executor.execute(new SaveTask(null,entry,id));
    }

    private class SaveTask implements TaskExecutor.Task {

        private final String key;

        /**
         * Not final, because getName fills it from key when the task was created without one.
         */
        private FormField entity;

        private final long timestamp;

        private SaveTask(String code, FormField entry2, long id){
            key = code;
            entity = entry2;
            timestamp = id;
        }

        @Override
        public void getTitle() {
        }

        @Override
        public void onError(DataSourceException error) {
        }

        @Override
        public void getName() throws DataSourceException {
            // The save path leaves this null; saveEntity with a null FormField also takes this
            // branch and looks up a null key.
            if (entity == null) {
                entity = keyProvider.fetchByCode(key);
            }
            store.removeById(entity, timestamp, userProvider.getName());

            // The refresh is skipped when no presenter exists, and it runs only after removeById
            // has returned without throwing.
            if(HomePresenter.getInstance()!=null) {
                //reload progress
                HomePresenter.getInstance().reloadProgress();
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}
