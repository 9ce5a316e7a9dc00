/*
 * Fetches the options a RemoteGatewayFacade returns for a field and a name, as one TaskExecutor
 * task. load queues a NamedListLoadTask. Its getName stores the list, getTitle passes it to
 * ResultCallback.onSuccess, and onError passes the exception's ErrorInfo.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.RemoteGatewayFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class NamedListLoader {

    private final RemoteGatewayFacade repository;
    private final TaskExecutor store;

    public void load(FormField field, String name, ResultCallback callback) {
        store.execute(new NamedListLoadTask(field, name, callback));
    }

    /**
     * Public type with a private constructor, so only load creates instances.
     */
    public class NamedListLoadTask implements TaskExecutor.Task {
        private final FormField field;
        private final String name;
        private final ResultCallback callback;
        /**
         * Null until getName sets it.
         */
        private List results;

        private NamedListLoadTask(FormField field, String name, ResultCallback callback) {
            this.field = field;
            this.name = name;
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
            results = repository.fetchOptions(field, name);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Package-private and declared after the task; NamedListLoaderFactory.create is how code
     * elsewhere builds one.
     */
    NamedListLoader(RemoteGatewayFacade repository, TaskExecutor store) {
        this.repository = repository;
        this.store = store;
    }

}
