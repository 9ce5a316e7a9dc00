/*
 * Runs a named tracking action on the TaskExecutor and reports only whether it worked. runAction
 * wraps the name, token and callback in an ActionTask and queues it. The task's getName reads a
 * value from the DataSource and passes it, with the name and token, to
 * AnalyticsTracker.trackScreenView. getTitle and onError then turn the outcome into onSuccess or
 * onFailure, so getTitle relies on getName having completed.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.DataSource;
import app.events.AnalyticsTracker;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

public class ActionRunner {
    private final TaskExecutor executor;
    private final AnalyticsTracker actionGateway;
    private final DataSource tokenProvider;

    /**
     * Package-private; code in other packages gets an instance through ActionRunnerFactory.create.
     */
    ActionRunner(
            final TaskExecutor executor,
            final AnalyticsTracker actionGateway,
            final DataSource tokenProvider
    ) {
        this.executor = executor;
        this.actionGateway = actionGateway;
        this.tokenProvider = tokenProvider;
    }

    public void runAction(final String name, final String token, final ActionCallback callback) {
        executor.execute(new ActionTask(name, token, callback));
    }

    private class ActionTask implements TaskExecutor.Task {
        private final String name;
        private final String token;
        private final ActionCallback callback;

        private ActionTask(final String name, final String token, final ActionCallback callback) {
            this.name = name;
            this.token = token;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess();
        }

        @Override
        public void onError(DataSourceException e) {
            // The exception is not passed on, so the callback learns only that the action failed,
            // with no error details.
            callback.onFailure();
        }

        @Override
        public void getName() throws DataSourceException {
            // The DataSource is read on each run, so each action sends its current value rather
            // than one captured at construction.
            final String value = tokenProvider.readAll();
            actionGateway.trackScreenView(name, value, token);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ActionCallback {
        void onSuccess();

        void onFailure();
    }
}
