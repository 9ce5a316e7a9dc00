/*
 * Gathers list-screen data on the TaskExecutor. DataFetcher turns the bundle code into a
 * FormField. The Worker for that form then comes from CachedRepository, the extra list from
 * RepositoryFacade, and the item list from RemoteReportSource.listItems. getTitle passes all four
 * to FetchCallback.onFetched. A request timeout from listItems gives an empty list rather than an
 * error, but any failure in the earlier calls is not caught and still leaves getName by exception.
 */
package app.records;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.RemoteReportSource;
import app.repository.RepositoryFacade;
import app.usecase.ErrorListener;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class ListFetcher {


    public interface FetchCallback extends ErrorListener {

        void onFetched(List list, Worker worker, FormField docs, List flags);
    }

    private final CachedRepository gateway;
    private final RemoteReportSource service;
    private final TaskExecutor executor;
    private final RepositoryFacade lookup;
    private final LocalStore session;
    private final DataFetcher converter;


    public ListFetcher(TaskExecutor executor, RemoteReportSource service, CachedRepository gateway, LocalStore session, DataFetcher converter, RepositoryFacade lookup) {
        this.executor = executor;
        this.service = service;
        this.gateway = gateway;
        this.session = session;
        this.converter = converter;
        this.lookup = lookup;
    }

    /**
     * idla, searchTerm and bundle are stored as name, filter and sort; sort is the code given to
     * fetchByCode, while name and filter go to listItems.
     */
    public void fetch(String idla, String searchTerm, String bundle, FetchCallback listener) {
        executor.execute(new FetchTask(idla, searchTerm, bundle, listener));
    }


    private class FetchTask implements TaskExecutor.Task {

        private final FetchCallback callback;
        private final String name;
        private final String filter;
        private final String sort;
        private List results;
        private Worker query;
        private FormField context;
        private List extras;

        public FetchTask(String name, String filter, String sort, FetchCallback callback) {
            this.name = name;
            this.filter = filter;
            this.sort = sort;
            this.callback = callback;
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {

            String authToken = session.getToken();
            // Every later call needs context, so it is resolved first.
            context = converter.fetchByCode(sort);

            query = gateway.fetchDetail(authToken, context);
            extras = lookup.getAll(context);
            // This empty list is replaced either by the listItems result or, on timeout, by
            // another empty list.
            results = new ArrayList();
            try {
                 // The last argument is null here, whereas RetrySearch passes a TimeSpan in the
                 // same position.
                 results = service.listItems(context,name,filter,null);
            } catch (DataSourceException e) {
                // A timeout yields an empty list instead of an error.
                if (e.getSourceError().getType() == ErrorCode.REQUEST_TIMEOUT_408) {
                    results = new ArrayList();
                } else {
                    // Any error type other than REQUEST_TIMEOUT_408 is rethrown unchanged, so the
                    // task fails with the original DataSourceException.
                    throw e;
                }
            }
        }

        @Override
        public void getTitle() {
            callback.onFetched(results, query, context,extras);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }


}
