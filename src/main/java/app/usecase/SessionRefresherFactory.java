/*
 * Static factory that builds a SessionRefresher from its four dependencies. It gives outside code
 * access to the package-private constructor.
 */
package app.usecase;

import app.events.ContentRepository;
import app.events.LocalStore;
import app.repository.CenterPreferences;
import app.util2.TaskExecutor;

public abstract class SessionRefresherFactory implements dagger.internal.Factory {

    public static SessionRefresher createRefresher(LocalStore localStore, CenterPreferences centerPrefs, ContentRepository contentRepo, TaskExecutor taskExecutor) {
        return new SessionRefresher(localStore, centerPrefs, contentRepo, taskExecutor);
    }
}
