package app.usecase;

import app.repository.SettingsRepository;
import app.util2.TaskExecutor;
import fa.d_2;

public abstract class RemoteItemFactory implements d_2 {

    /**
     * Each call builds a new SectionStore. Nothing is cached.
     */
    public static SectionStore create(TaskExecutor executor, SettingsRepository preferences) {
        return new SectionStore(executor, preferences);
    }

}
