/*
 * Builds a SessionRequestRunner by passing its six dependencies in constructor order. That
 * constructor is package-private, so code outside app.usecase obtains an instance through this
 * static method.
 */
package app.usecase;

import app.events.LocalStore;
import app.prescription.ExpiryTracker;
import app.repository.CachedRepository;
import app.repository.CachedPatientRepository;
import app.repository.SettingsRepository;
import app.util2.TaskExecutor;

public abstract class SessionTaskFactory implements dagger.internal.Factory {

    public static SessionRequestRunner create(
            CachedPatientRepository api,
            TaskExecutor executor,
            ExpiryTracker cache,
            CachedRepository prefs,
            LocalStore session,
            SettingsRepository repository) {

        return new SessionRequestRunner(api, executor, cache, prefs, session, repository);
    }
}
