package app.usecase;

import app.repository.SettingsRepository;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class LoginRecorderFactory implements Factory {

    /**
     * Each call builds a new LoginRecorder. Nothing is cached.
     */
    public static LoginRecorder create(TaskExecutor executor, SettingsRepository preferences) {
        return new LoginRecorder(executor, preferences);
    }

}
