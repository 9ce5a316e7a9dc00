package app.usecase;

import app.events.ContentRepository;
import app.repository.CenterPreferences;
import app.util2.TaskExecutor;

public abstract class HolderLoaderFactory implements dagger.internal.Factory {
    /**
     * Builds a new HolderLoader on each call from the given dependencies.
     */
    public static HolderLoader
    create(TaskExecutor taskRunner,
           ContentRepository repository, CenterPreferences preferences) {

        return new HolderLoader(taskRunner, repository, preferences);
    }
}
