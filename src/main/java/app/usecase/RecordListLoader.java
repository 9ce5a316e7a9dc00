/*
 * Loads records for a form field, query and filter on the TaskExecutor and reports them through a
 * ResultCallback. loadRecords queues a RecordListTask. Its getName stores the return of
 * RemoteGatewayFacade.fetchRecords, getTitle passes it to onSuccess, and onError passes on the
 * exception's source error. Each call gets its own task, so one query's result is held apart from
 * another's.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.RemoteGatewayFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class RecordListLoader {
    private final RemoteGatewayFacade repository;
    private final TaskExecutor executor;

    /**
     * Package-private; RecordListLoaderFactory.create is the way to build one from other packages.
     */
    RecordListLoader(final RemoteGatewayFacade repository, final TaskExecutor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    public void loadRecords(final FormField user, final String query, final String filter, final ResultCallback listener) {
        executor.execute(new RecordListTask(user, query, filter, listener));
    }

    public class RecordListTask implements TaskExecutor.Task {
        private final FormField user;
        private final String query;
        private final String filter;
        private final ResultCallback listener;
        private List result;

        private RecordListTask(final FormField user, final String query, final String filter, final ResultCallback listener) {
            this.user = user;
            this.query = query;
            this.filter = filter;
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
            // query and filter are not checked here; null or empty values reach the repository as
            // they are.
            this.result = repository.fetchRecords(user, query, filter);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
