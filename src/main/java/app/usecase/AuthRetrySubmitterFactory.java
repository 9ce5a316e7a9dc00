/*
 * Static factory that builds an AuthRetrySubmitter from its three dependencies, giving code
 * outside the package access to the package-private constructor.
 */
package app.usecase;

import dagger.internal.Factory;
import app.events.AnalyticsTracker;
import app.model3.DataSource;
import app.util2.TaskExecutor;

public abstract class AuthRetrySubmitterFactory implements Factory {

    public static AuthRetrySubmitter create(TaskExecutor store, AnalyticsTracker authHandler, DataSource tokenProvider) {
        return new AuthRetrySubmitter(store, authHandler, tokenProvider);
    }

}
