/*
 * Static factory giving access to SessionStateChecker's package-private constructor, passing
 * executor, session store and prompt timer in order.
 */
package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.repository.BiometricPromptTimer;
import app.util2.TaskExecutor;

public abstract class StateCheckTaskFactory implements Factory {

    public static SessionStateChecker createStateTask(TaskExecutor executor, LocalStore sessionStore, BiometricPromptTimer flagStore) {
        return new SessionStateChecker(executor, sessionStore, flagStore);
    }

}
