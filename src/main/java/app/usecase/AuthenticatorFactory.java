package app.usecase;

import app.events.AnalyticsTracker;
import app.model3.DataSource;
import app.util2.TaskExecutor;
import fa.d_2;

public abstract class AuthenticatorFactory implements d_2 {

    /**
     * Lets code outside app.usecase build an Authenticator, whose constructor is package-private.
     */
    public static Authenticator create(TaskExecutor taskRunner, AnalyticsTracker analytics, DataSource dataSource) {
        return new Authenticator(taskRunner, analytics, dataSource);
    }
}
