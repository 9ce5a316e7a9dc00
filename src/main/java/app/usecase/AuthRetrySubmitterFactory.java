package app.usecase;

import fa.d_2;
import app.events.AnalyticsTracker;
import app.model3.DataSource;
import app.util2.TaskExecutor;

public abstract class AuthRetrySubmitterFactory implements d_2 {

    /**
     * Builds a new submitter on each call. Nothing is shared.
     */
    public static AuthRetrySubmitter create(TaskExecutor store, AnalyticsTracker authHandler, DataSource tokenProvider) {
        return new AuthRetrySubmitter(store, authHandler, tokenProvider);
    }

}
