/*
 * Static factory that reaches PreferenceLoader's package-private constructor, passing executor,
 * store and session in the order it expects.
 */
package app.usecase;

import app.events.LocalStore;
import app.prescription.PreferencesStore;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class PrefsFactory implements Factory {
    public static PreferenceLoader create(TaskExecutor exec, PreferencesStore store, LocalStore session){
        return new PreferenceLoader(exec,store,session);
    }
}
