package app.usecase;

import app.prescription.PreferencesStore;
import app.util2.TaskExecutor;
import fa.d_2;

public abstract class ProviderFactoryC implements d_2 {

    /**
     * Gives access to PreferenceRefresher, whose constructor is package-private.
     */
    public static PreferenceRefresher create(TaskExecutor runner, PreferencesStore prefs) {
        return new PreferenceRefresher(runner, prefs);
    }
}
