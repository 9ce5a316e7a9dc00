package app.usecase;

import app.events.LocalStore;
import app.prescription.PreferencesStore;
import app.util2.TaskExecutor;
import fa.d_2;

public abstract class PreferenceWriterFactory implements d_2 {

    /**
     * Lets code outside app.usecase build a PreferenceWriter, whose constructor is
     * package-private.
     */
    public static PreferenceWriter create(TaskExecutor taskRunner, PreferencesStore preferences, LocalStore session) {
        return new PreferenceWriter(taskRunner, preferences, session);
    }
}
