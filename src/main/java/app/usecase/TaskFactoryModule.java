package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.repository.PageStoreWrapper;
import app.repository.SettingsRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

/**
 * Static factory that forwards its arguments unchanged, in the same order, to the DocumentCreator2
 * constructor.
 */
public abstract class TaskFactoryModule implements Factory
{
    public static DocumentCreator2 create(TaskExecutor executor, PageStoreWrapper pageStore, LocalStore localStore, SettingsRepository settings, DataFetcher dataFetcher)
    {
        return new DocumentCreator2(executor, pageStore, localStore, settings, dataFetcher);
    }
}
