package app.usecase;

import app.prescription.PreferencesStore;
import app.util2.TaskExecutor;
import fa.d_2;

public abstract class PreferenceSaverFactory implements d_2 {

    /**
     * Gives access to PreferenceSaver, whose constructor is package-private.
     */
    public static PreferenceSaver create(TaskExecutor runner, PreferencesStore prefs) {
        return new PreferenceSaver(runner, prefs);
    }
}
