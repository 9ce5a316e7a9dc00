/*
 * Builds a SettingSaver from an executor, a tracker and a data source, reaching its
 * package-private constructor from a public static method.
 */
package app.usecase;

import app.events.AnalyticsTracker;
import app.model3.DataSource;
import app.util2.TaskExecutor;

public abstract class SettingSaverFactory implements dagger.internal.Factory {

    public static SettingSaver create(TaskExecutor executor, AnalyticsTracker session, DataSource credentials) {
        return new SettingSaver(executor, session, credentials);
    }
}
