/*
 * Wraps one fetchHistory call in a task for the TaskExecutor and reports the resulting list or
 * error to a ResultCallback. The task's getName stores the list from RemoteGatewayFacade, getTitle
 * passes it to onSuccess, and onError passes the exception's ErrorInfo.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.InterceptorFactory;
import app.repository.RemoteGatewayFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Loads a field's history, narrowed by an InterceptorFactory, through the task executor.
 */
public class ItemListLoader {

    private final RemoteGatewayFacade repository;
    private final TaskExecutor store;

    /**
     * Package-private; built through ItemListLoaderFactory.
     */
    ItemListLoader(RemoteGatewayFacade repository, TaskExecutor store) {
        this.repository = repository;
        this.store = store;
    }

    public void load(FormField field, InterceptorFactory filter, ResultCallback callback) {
        store.execute(new ItemListLoadTask(field, filter, callback));
    }

    /**
     * The type is public but its constructor is private, so only ItemListLoader.load creates these
     * tasks.
     */
    public class ItemListLoadTask implements TaskExecutor.Task {
        private final FormField field;
        private final InterceptorFactory filter;
        private final ResultCallback callback;
        /**
         * Set only by getName; before getName runs, getTitle would report null.
         */
        private List results;

        private ItemListLoadTask(FormField field, InterceptorFactory filter, ResultCallback callback) {
            this.field = field;
            this.filter = filter;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(results);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The filter goes to the repository as given; this class neither checks nor copies it.
            results = repository.fetchHistory(field, filter);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

}
