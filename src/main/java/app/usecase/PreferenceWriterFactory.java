/*
 * Static factory that builds a PreferenceWriter from its three dependencies by calling its
 * package-private constructor.
 */
package app.usecase;

import app.events.LocalStore;
import app.prescription.PreferencesStore;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class PreferenceWriterFactory implements Factory {

    public static PreferenceWriter create(TaskExecutor taskRunner, PreferencesStore preferences, LocalStore session) {
        return new PreferenceWriter(taskRunner, preferences, session);
    }
}
