/*
 * Fetches a page of list items on the task executor. The list id is turned into a form field
 * through the data fetcher. The report repository then fetches and caches items for that form
 * field, the current token, the page number and the filter's unit list. Success and failure go to
 * a ResultCallback.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.SearchFilter;
import app.repository.ReportRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ListLoader {
    private final TaskExecutor executor;
    private final LocalStore clientContext;
    private final DataFetcher sessionProvider;
    private final ReportRepository listStore;

    /**
     * This constructor is package-private, so instances are created only within app.usecase.
     */
    ListLoader(TaskExecutor taskExecutor, LocalStore clientContext, DataFetcher sessionProvider,
               ReportRepository listStore) {
        this.executor = taskExecutor;
        this.clientContext = clientContext;
        this.sessionProvider = sessionProvider;
        this.listStore = listStore;
    }

    /**
     * aCentralizedUnitId is passed on as the task's page argument.
     */
    public void loadList(String aListId, int aCentralizedUnitId, SearchFilter filter, ResultCallback callback) {
        executor.execute(new ListTask(aListId, aCentralizedUnitId, filter, callback));
    }

    private class ListTask implements TaskExecutor.Task {
        private final String key;
        private final ResultCallback callback;
        private final int page;
        private List items;
        private final SearchFilter filter;

        ListTask(String key, int page, SearchFilter filter, ResultCallback callback) {
            this.key = key;
            this.page = page;
            this.callback = callback;
            this.filter = filter;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(items);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The result of fetchByCode is passed on as is, and filter must not be null because
            // getUnitList is called on it.
            items = listStore.fetchAndCache(sessionProvider.fetchByCode(key), clientContext.getToken(), page, filter.getUnitList());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
