package app.usecase;

import app.events.LocalStore;
import app.repository.CombinedItemRepository;
import app.util2.TaskExecutor;
import fa.d_2;

public abstract class ProviderFactoryB implements d_2 {

    /**
     * Passes the four arguments unchanged, in the same order, to ExportService's constructor.
     */
    public static ExportService create(CombinedItemRepository repository, TaskExecutor runner, LocalStore service, DetailsRepository calculator) {
        return new ExportService(repository, runner, service, calculator);
    }
}
