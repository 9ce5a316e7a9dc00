package app.usecase;

import app.model3.DataSource;
import app.repository.ItemService;
import app.util2.TaskExecutor;

public abstract class RecordUpdaterFactory implements dagger.internal.Factory {

    public static RecordUpdater createListener(TaskExecutor taskExecutor, ItemService itemService, DataSource dataSource) {
        return new RecordUpdater(taskExecutor, itemService, dataSource);
    }
}
