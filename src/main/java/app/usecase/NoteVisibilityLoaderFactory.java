package app.usecase;

import app.repository.DataRepository;
import app.util2.TaskExecutor;

public abstract class NoteVisibilityLoaderFactory implements dagger.internal.Factory {
    /**
     * Static factory. Each call returns a new NoteVisibilityLoader.
     */
    public static NoteVisibilityLoader create(DataRepository dataRepository, TaskExecutor taskExecutor) {
        return new NoteVisibilityLoader(dataRepository, taskExecutor);
    }
}
