package app.usecase;

import app.di.Factory;
import app.util2.TaskExecutor;

public abstract class PrimaryLoaderFactory implements Factory {
    /**
     * Each call builds a new PrimaryLoader bound to the given executor.
     */
    public static PrimaryLoader create(TaskExecutor executor) {
        return new PrimaryLoader(executor);
    }

}
