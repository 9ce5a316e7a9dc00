package app.usecase;

import app.repository.DataRepository;
import app.util2.TaskExecutor;

public abstract class ListLoaderFactory implements dagger.internal.Factory {
    /**
     * Static factory. Each call returns a new ListLoader3.
     */
    public static ListLoader3 create(DataRepository dataRepository, TaskExecutor taskExecutor) {
        return new ListLoader3(dataRepository, taskExecutor);
    }
}
