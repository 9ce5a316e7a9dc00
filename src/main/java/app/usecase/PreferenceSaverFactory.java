/*
 * Dagger factory helper whose static create builds a PreferenceSaver through its package-private
 * constructor.
 */
package app.usecase;

import app.prescription.PreferencesStore;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class PreferenceSaverFactory implements Factory {

    public static PreferenceSaver create(TaskExecutor runner, PreferencesStore prefs) {
        return new PreferenceSaver(runner, prefs);
    }
}
