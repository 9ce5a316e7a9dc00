package app.usecase;

import app.util2.TaskExecutor;
import dagger.internal.Factory;

/**
 * Static entry point, since the DirectoryCleaner constructor is package-private.
 */
public abstract class DirectoryCleanerFactory implements Factory {
    public static DirectoryCleaner create(TaskExecutor taskRunner) {
        return new DirectoryCleaner(taskRunner);
    }
}
