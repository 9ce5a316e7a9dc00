/*
 * Loads the SelectableItem list for a form, booking and encounter through ItemListRepository.load
 * using a chosen LoadMode. The result then goes to ListResultDispatcher, so the handler receives
 * onEmpty or deliver rather than a raw list. Failures reach the handler's onError. No session
 * token is passed; the repository gets only the form, booking, options and mode.
 */
package app.sync3;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.SelectableItem;
import app.repository.ItemListRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class RecordFetcher
{
    private final TaskExecutor executor;
    private final ItemListRepository repository;

    public RecordFetcher(TaskExecutor executor, ItemListRepository repository)
    {
        this.executor = executor;
        this.repository = repository;
    }

    /**
     * Same as fetchWith with LoadMode.DEFAULT.
     */
    public void fetch(FormField query, Booking request, Encounter options, ListResultHandler listener)
    {
        executor.execute(new RecordFetchTask(query,request,options, ItemListRepository.LoadMode.DEFAULT, listener));
    }

    /**
     * Lets the caller choose the LoadMode instead of the default.
     */
    public void fetchWith(FormField query, Booking request, Encounter options, ItemListRepository.LoadMode mode, ListResultHandler listener)
    {
        executor.execute(new RecordFetchTask(query,request,options,mode, listener));
    }

    private class RecordFetchTask implements TaskExecutor.Task
    {
        private final FormField query;
        private final Booking request;
        /**
         * Written by getName and read by deliverResult, so the dispatch happens after the load.
         */
        private List<SelectableItem> result;
        private final ListResultHandler listener;
        private final ItemListRepository.LoadMode mode;
        private final Encounter options;

        /**
         * A new dispatcher is created on each delivery; it has no fields, so no state carries over
         * between fetches.
         */
        private void deliverResult()
        {
            new ListResultDispatcher().dispatch(result,listener);
        }

        @Override
        public void getTitle()
        {
            deliverResult();
        }

        @Override
        public void onError(DataSourceException e)
        {
            listener.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException
        {
            // The four values captured at construction go to the repository unchanged.
            result = repository.load(query, request,options, mode);
        }

        @Override
        public AttemptCounter getSummary()
        {
            return LoadingIndicatorFactory.create(this);
        }

        private RecordFetchTask(FormField query,
                                Booking request,
                                Encounter options,
                                ItemListRepository.LoadMode mode,
                                ListResultHandler listener)
        {
            this.query = query;
            this.request = request;
            this.options = options;
            this.listener = listener;
            this.mode = mode;
        }
    }
}
