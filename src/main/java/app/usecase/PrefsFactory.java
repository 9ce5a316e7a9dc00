package app.usecase;

import app.events.LocalStore;
import app.prescription.PreferencesStore;
import app.util2.TaskExecutor;
import fa.d_2;

/**
 * Public builder for PreferenceLoader, whose constructor is package-private.
 */
public abstract class PrefsFactory implements d_2 {
    public static PreferenceLoader create(TaskExecutor exec, PreferencesStore store, LocalStore session){
        return new PreferenceLoader(exec,store,session);
    }
}
