package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.repository.CombinedItemRepository;
import app.repository.LocalTypeFilterRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Loads a list of items for a Booking and an optional Encounter, together with the stored
 * entries those items are loaded against.
 */
public class HistoryLoader {

    private final TaskExecutor executor;
    private final CombinedItemRepository listRepo;
    private final LocalTypeFilterRepository listCache;
    private final LocalStore session;
    private final DataFetcher userProvider;

    public HistoryLoader(TaskExecutor taskExecutor,LocalStore store,
                       CombinedItemRepository itemRepo,LocalTypeFilterRepository entryRepo,
                       DataFetcher entityProvider){
        executor = taskExecutor;
        listRepo = itemRepo;
        listCache = entryRepo;
        session = store;
        userProvider = entityProvider;
    }

    public void loadListWithItems(
            boolean fetch,Booking related,Encounter encounter,List master,ListCallback listener){
        executor.execute(new ListLoadTask(fetch,related,encounter,master,listener));
    }

    /**
     * Same as loadListWithItems with no entries passed in, so the task reads them from the local
     * cache.
     */
    public void loadList(boolean fetch,Booking related,Encounter encounter,ListCallback listener){
        executor.execute(new ListLoadTask(fetch,related,encounter,null,listener));
    }


    private class ListLoadTask implements TaskExecutor.Task {

        private List result;

        private boolean forceRefresh;

        private final Booking request;

        private final Encounter parameters;

        /**
         * Null means the entries are read from the cache. After getName it holds the list actually
         * used, and onListsLoaded receives it as its first argument.
         */
        private List    existing;

        private final ListCallback callback;

        ListLoadTask(boolean refresh,Booking visit,Encounter encounter,List masterList,ListCallback listener){
            forceRefresh = refresh;

            request = visit;
            parameters = encounter;

            existing = masterList;
            callback = listener;
        }

        @Override
        public void getTitle() {
            callback.onListsLoaded(existing,result);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            String token = session.getToken();

            FormField current = userProvider.fetchByCode(request.getKey2());
            // If no FormField matches the booking's key, the task ends with DATA_NOT_FOUND before
            // any list is read.
            if(current==null) {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }

            //load stored entries when none were passed in
            if(existing==null) {
                existing = listCache.loadEntries(token);
            }
            // Without an Encounter, null is passed both for the object and for its code.
            result = listRepo.loadItems(forceRefresh,token,current,request,
                    parameters,parameters != null ? parameters.getCode() : null,existing);
        }


        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ListCallback extends ErrorListener {
        void onListsLoaded(List existing,List additional);
    }
}
