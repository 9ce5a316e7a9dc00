package app.usecase;

import app.repository.CombinedItemRepository;
import app.util2.TaskExecutor;
import fa.d_2;

public abstract class LoaderFactory implements d_2 {

    /**
     * Gives access to DetailLoader, whose constructor is package-private.
     */
    public static DetailLoader create(CombinedItemRepository repository, TaskExecutor runner) {
        return new DetailLoader(repository, runner);
    }
}
