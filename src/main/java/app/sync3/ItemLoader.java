/*
 * Fetches one Assignment for a form field and a document code by calling store.findItem with the
 * session token. load schedules an ItemLoadTask. Its getName stores the found item in a field,
 * getTitle passes that field to onSuccess, and onError forwards the source error. There are no
 * start or done hooks.
 */
package app.sync3;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Assignment;
import app.model3.FormField;
import app.repository.PetitionDataFacade;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ItemLoader
{
    private final TaskExecutor executor;
    private final PetitionDataFacade store;
    private final LocalStore source;

    /**
     * The constructor is package-private, so code outside app.sync3 gets instances through
     * ItemLoaderFactory.create.
     */
    ItemLoader(TaskExecutor executor, PetitionDataFacade store, LocalStore source)
    {
        this.executor = executor;
        this.store = store;
        this.source = source;
    }

    public void load(FormField field, String documentCode, ResultCallback callback)
    {
        executor.execute(new ItemLoadTask(field,documentCode,callback));
    }

    private class ItemLoadTask implements TaskExecutor.Task
    {
        private final ResultCallback callback;
        private final String key;
        private final FormField request;
        /**
         * Not final: getName writes it and deliverResult reads it, so onSuccess only carries a
         * found item if getName ran first.
         */
        private Assignment result;

        private void deliverResult()
        {
            callback.onSuccess(result);
        }

        @Override
        public void getTitle()
        {
            deliverResult();
        }

        @Override
        public void onError(DataSourceException e)
        {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException
        {
            // The documentCode given to load arrives here as key.
            result = store.findItem(source.getToken(),request,key);
        }

        @Override
        public AttemptCounter getSummary()
        {
            return LoadingIndicatorFactory.create(this);
        }

        private ItemLoadTask(FormField field, String key, ResultCallback callback)
        {
            this.callback = callback;
            this.key = key;
            this.request = field;
        }
    }
}
