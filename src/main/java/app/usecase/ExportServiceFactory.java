package app.usecase;

import app.events.LocalStore;
import app.repository.CombinedItemRepository;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class ExportServiceFactory implements Factory {

    /**
     * Passes the four arguments unchanged, in the same order, to ExportService's constructor.
     */
    public static ExportService create(CombinedItemRepository repository, TaskExecutor runner, LocalStore service, CaseLookup calculator) {
        return new ExportService(repository, runner, service, calculator);
    }
}
