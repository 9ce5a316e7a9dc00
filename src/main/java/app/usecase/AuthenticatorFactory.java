/*
 * Static factory that builds an Authenticator from its three dependencies by calling its
 * package-private constructor.
 */
package app.usecase;

import app.events.AnalyticsTracker;
import app.model3.DataSource;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class AuthenticatorFactory implements Factory {

    public static Authenticator create(TaskExecutor taskRunner, AnalyticsTracker analytics, DataSource dataSource) {
        return new Authenticator(taskRunner, analytics, dataSource);
    }
}
