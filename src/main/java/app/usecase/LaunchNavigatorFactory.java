package app.usecase;

import app.events.AnalyticsTracker;
import app.events.ContentRepository;
import app.events.LocalStore;
import app.repository.CenterPreferences;
import app.util2.IntegrityChecker;
import app.util2.TaskExecutor;

public abstract class LaunchNavigatorFactory implements dagger.internal.Factory {

    /**
     * Forwards every argument unchanged and in the same order to a new LaunchNavigator. Each call
     * builds a separate instance.
     */
    public static LaunchNavigator create(
            TaskExecutor executor,
            AnalyticsTracker analytics,
            LocalStore session,
            LocalDataClearer clearer,
            IntegrityChecker integrityChecker,
            CenterPreferences centerPreferences,
            ContentRepository contentRepository) {

        return new LaunchNavigator(executor, analytics, session, clearer, integrityChecker, centerPreferences, contentRepository);
    }
}
