/*
 * Fetches a list of sections for a form field and key on the TaskExecutor and passes it to a
 * ResultCallback. loadList queues a ListFetchTask. Its getName stores the result of
 * RemoteGatewayFacade.fetchSections, getTitle hands that field to onSuccess unchanged, and onError
 * passes on the exception's source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.RemoteGatewayFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ListFetcher {
    private final RemoteGatewayFacade repository;
    private final TaskExecutor executor;

    /**
     * Package-private; ListFetcherFactory.create builds it from other packages.
     */
    ListFetcher(final RemoteGatewayFacade repository, final TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    public void loadList(final FormField user, final String key, final ResultCallback listener) {
        executor.execute(new ListFetchTask(user, key, listener));
    }

    public class ListFetchTask implements TaskExecutor.Task {
        private final FormField user;
        private final String key;
        private final ResultCallback listener;
        private List result;

        private ListFetchTask(final FormField user, final String key, final ResultCallback listener) {
            this.user = user;
            this.key = key;
            this.listener = listener;
        }

        @Override
        public void getTitle() {
            listener.onSuccess(result);
        }

        @Override
        public void onError(final DataSourceException e) {
            listener.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // There is no null or empty check, so whatever fetchSections returns, including null
            // or an empty list, is what getTitle passes to onSuccess.
            this.result = repository.fetchSections(user, key);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
