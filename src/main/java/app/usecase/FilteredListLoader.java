/*
 * Fetches a filtered list from the remote gateway on a task executor and delivers it through a
 * ResultCallback. The caller supplies the FormField session directly, with no lookup from a store.
 * loadFiltered packs the five arguments into a task. Its getName calls fetchFiltered, getTitle
 * passes the list to onSuccess, and onError forwards the source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.DischargeInfo;
import app.model3.FormField;
import app.repository.RemoteGatewayFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class FilteredListLoader {

    private final RemoteGatewayFacade listService;
    private final TaskExecutor executor;

    public FilteredListLoader(TaskExecutor executor,
                              RemoteGatewayFacade listService) {
        this.executor = executor;
        this.listService = listService;
    }

    public void loadFiltered(FormField session,
                             String key,
                             String filterKey,
                             DischargeInfo filter,
                             ResultCallback callback) {
        executor.execute(new FilteredListTask(session, key, filterKey, filter, callback));
    }

    private class FilteredListTask implements TaskExecutor.Task {
        private final FormField session;
        private final String key;
        private final String filterKey;
        private final DischargeInfo filter;
        private final ResultCallback callback;
        /**
         * Raw List as returned by fetchFiltered; it stays null until getName assigns it, and
         * onSuccess receives it unchanged.
         */
        private List items;

        public FilteredListTask(FormField session,
                                String key,
                                String filterKey,
                                DischargeInfo filter,
                                ResultCallback callback) {
            this.session = session;
            this.key = key;
            this.filterKey = filterKey;
            this.filter = filter;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(items);
        }

        @Override
        public void onError(DataSourceException e) {
            this.callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Only the filter's destination code is sent, so filter must not be null. A null
            // filter fails here with a NullPointerException before the gateway is reached.
            items = listService.fetchFiltered(session, key, filterKey, filter.getDestinationCode());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
