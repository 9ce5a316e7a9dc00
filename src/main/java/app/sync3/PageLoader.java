/*
 * Loads every item of a form, where the form is first looked up by its code and the items are then
 * queried by name with the session token. loadItems schedules a PageLoadTask. Its getName does
 * both steps, getTitle hands the stored list to onSuccess, and onError forwards the source error.
 */
package app.sync3;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.repository.PetitionDataFacade;
import app.usecase.ResultCallback;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class PageLoader
{
    private final TaskExecutor executor;
    private final PetitionDataFacade store;
    private final LocalStore session;
    private final DataFetcher lookup;

    public PageLoader(TaskExecutor executor,
                      PetitionDataFacade store,
                      LocalStore session,
                      DataFetcher lookup)
    {
        this.executor = executor;
        this.store = store;
        this.session = session;
        this.lookup = lookup;
    }

    /**
     * key is the form code given to fetchByCode, and name is passed on to queryAllItems.
     */
    public void loadItems(String key, String name, ResultCallback callback)
    {
        executor.execute(new PageLoadTask(key,name,callback));
    }

    private class PageLoadTask implements TaskExecutor.Task
    {
        private final String key;
        private final ResultCallback callback;
        private final String name;
        /**
         * Written in getName and read in deliverResult, so it holds a value only after getName has
         * run.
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

        /**
         * The looked-up form goes to queryAllItems exactly as returned. There is no DATA_NOT_FOUND
         * branch here, unlike the document save and update tasks.
         */
        @Override
        public void getName() throws DataSourceException
        {
            // Obtener el formulario
            FormField form = lookup.fetchByCode(key);
            // Obtener los elementos
            this.result = store.queryAllItems(session.getToken(),form,name);
        }

        @Override
        public AttemptCounter getSummary()
        {
            return LoadingIndicatorFactory.create(this);
        }

        private PageLoadTask(String key, String name, ResultCallback callback)
        {
            this.key = key;
            this.callback = callback;
            this.name = name;
        }


    }
}
