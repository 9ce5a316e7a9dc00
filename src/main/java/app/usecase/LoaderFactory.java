package app.usecase;

import app.repository.CombinedItemRepository;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class LoaderFactory implements Factory {

    /**
     * Gives access to DetailLoader, whose constructor is package-private.
     */
    public static DetailLoader create(CombinedItemRepository repository, TaskExecutor runner) {
        return new DetailLoader(repository, runner);
    }
}
