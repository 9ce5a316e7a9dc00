/*
 * Static factory that builds a SettingsSaver, passing the DataSource before the DataFetcher, as
 * its package-private constructor expects.
 */
package app.usecase;

import app.model3.DataSource;
import app.repository.ItemService;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class SaveTaskFactory implements Factory {
    public static SettingsSaver create(TaskExecutor exec, ItemService store, DataSource nameProvider, DataFetcher provider){
        return new SettingsSaver(exec,store,nameProvider,provider);
    }
}
