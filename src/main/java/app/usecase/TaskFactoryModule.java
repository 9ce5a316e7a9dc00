package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.repository.PageStoreWrapper;
import app.repository.SettingsRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

/**
 * Static factory that forwards its arguments unchanged, in the same order, to the MedicalObjectDocumentCreator
 * constructor.
 */
public abstract class TaskFactoryModule implements Factory
{
    public static MedicalObjectDocumentCreator create(TaskExecutor executor, PageStoreWrapper pageStore, LocalStore localStore, SettingsRepository settings, DataFetcher dataFetcher)
    {
        return new MedicalObjectDocumentCreator(executor, pageStore, localStore, settings, dataFetcher);
    }
}
