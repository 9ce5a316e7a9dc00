/*
 * Builds an ActionRunner through the static create method, which gives code in other packages
 * access to the package-private constructor.
 */
package app.usecase;

import dagger.internal.Factory;
import app.model3.DataSource;
import app.events.AnalyticsTracker;
import app.util2.TaskExecutor;

public abstract class ActionRunnerFactory implements Factory {
    public static ActionRunner create(
            final TaskExecutor executor,
            final AnalyticsTracker analytics,
            final DataSource dataSource
    ) {
        return new ActionRunner(executor, analytics, dataSource);
    }
}
