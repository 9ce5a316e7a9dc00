package app.usecase;

import app.prescription.PreferencesStore;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class PreferenceRefresherFactory implements Factory {

    /**
     * Gives access to PreferenceRefresher, whose constructor is package-private.
     */
    public static PreferenceRefresher create(TaskExecutor runner, PreferencesStore prefs) {
        return new PreferenceRefresher(runner, prefs);
    }
}
