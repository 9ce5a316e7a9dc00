/*
 * Fetches the item list for a form field and a block code by calling store.queryItems with the
 * session token. load schedules a ListLoadTask. Its getName stores the raw List, getTitle sends it
 * to onSuccess without checking whether it is empty, and onError forwards the source error.
 */
package app.sync3;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.repository.PetitionDataFacade;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ListLoader
{
    private final TaskExecutor executor;
    private final PetitionDataFacade store;
    private final LocalStore source;

    /**
     * The constructor is package-private, so code outside app.sync3 gets instances through
     * ListLoaderFactory.create.
     */
    ListLoader(TaskExecutor executor, PetitionDataFacade store, LocalStore source)
    {
        this.executor = executor;
        this.store = store;
        this.source = source;
    }

    public void load(FormField field, String blockCode, ResultCallback callback)
    {
        executor.execute(new ListLoadTask(field,blockCode,callback));
    }

    private class ListLoadTask implements TaskExecutor.Task
    {
        private final ResultCallback callback;
        private final String key;
        private final FormField request;
        /**
         * A raw List written by getName and read by deliverResult. It stays null unless getName
         * has run.
         */
        private List result;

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
            // The blockCode given to load arrives here as key.
            result = store.queryItems(source.getToken(),request,key);
        }

        @Override
        public AttemptCounter getSummary()
        {
            return LoadingIndicatorFactory.create(this);
        }

        private ListLoadTask(FormField field, String key, ResultCallback callback)
        {
            this.callback = callback;
            this.key = key;
            this.request = field;
        }
    }
}
