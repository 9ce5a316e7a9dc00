package app.usecase;

import app.repository.PageStoreWrapper;
import app.repository.SettingsRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

/**
 * Only the static create is used. It forwards its arguments to the ProfileSessionLoader
 * constructor in the same order.
 */
public abstract class ProfileSessionLoaderFactory implements Factory {
    public static ProfileSessionLoader create(TaskExecutor executor, SettingsRepository repository,
                                              CaseLookup queryHandler,
                                              PageStoreWrapper pageStore, DataFetcher dataFetcher2){
        return new ProfileSessionLoader(executor,repository,queryHandler,pageStore,dataFetcher2);
    }
}
