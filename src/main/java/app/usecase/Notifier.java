/*
 * Queues a task that flushes the analytics tracker; the task reports nothing back, since its
 * success and error handlers are empty.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.AnalyticsTracker;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class Notifier {
    private final TaskExecutor executor;
    private final AnalyticsTracker refresher;

    /**
     * This constructor is package-private, so construction happens within app.usecase.
     */
    Notifier(TaskExecutor executor, AnalyticsTracker refresher) {
        this.executor = executor;
        this.refresher = refresher;
    }

    public void notifyCompletion() {
        executor.execute(new NotifyTask());
    }

    private class NotifyTask implements TaskExecutor.Task {
        @Override
        public void getTitle() {
        }

        @Override
        public void onError(DataSourceException e) {
        }

        @Override
        public void getName() {
            // getName declares no checked exception here, so only unchecked failures from flush
            // can escape it.
            refresher.flush();
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
