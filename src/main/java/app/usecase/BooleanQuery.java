/*
 * Answers a yes/no permission question inside a task: run queues a BooleanQueryTask, whose getName
 * fetches the current session field and asks the PermissionGate whether it is allowed. getTitle
 * passes the stored boolean to onSuccess. onError forwards the exception's source error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.ResourceProvider;
import app.repository.PermissionGate;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class BooleanQuery {
    private final TaskExecutor taskRunner;
    private final ResourceProvider config;
    private final PermissionGate authChecker;
    private final DataFetcher sessionProvider;

    public BooleanQuery(TaskExecutor taskRunner, ResourceProvider config, PermissionGate authChecker, DataFetcher sessionProvider) {
        this.taskRunner = taskRunner;
        this.config = config;
        this.authChecker = authChecker;
        this.sessionProvider = sessionProvider;
    }

    public void run(ResultCallback callback) {
        taskRunner.execute(new BooleanQueryTask(callback));
    }

    private class BooleanQueryTask implements TaskExecutor.Task {
        private final ResultCallback callback;
        /**
         * Stays false until getName sets it, so getTitle relies on getName having run first.
         */
        private boolean result;

        public BooleanQueryTask(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            var field = sessionProvider.fetchCurrent();
            // The package name from the ResourceProvider is checked together with the fetched
            // session field, and both are read only when the task runs.
            this.result = authChecker.isAllowed(field, config.getPackageName());
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
