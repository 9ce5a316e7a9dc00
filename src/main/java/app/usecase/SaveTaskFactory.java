package app.usecase;

import app.model3.DataSource;
import app.repository.ItemService;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;
import fa.d_2;

/**
 * Static entry point, since the SettingsSaver constructor is package-private; the arguments go
 * through unchanged.
 */
public abstract class SaveTaskFactory implements d_2 {
    public static SettingsSaver create(TaskExecutor exec, ItemService store, DataSource nameProvider, DataFetcher provider){
        return new SettingsSaver(exec,store,nameProvider,provider);
    }
}
