package app.usecase;

import app.events.AnalyticsTracker;
import app.util2.TaskExecutor;

public abstract class NotifierFactory implements dagger.internal.Factory {

    /**
     * Builds a new Notifier on every call; nothing is cached or shared.
     */
    public static Notifier create(TaskExecutor taskExecutor, AnalyticsTracker analyticsTracker) {
        return new Notifier(taskExecutor, analyticsTracker);
    }
}
