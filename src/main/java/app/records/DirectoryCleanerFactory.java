/*
 * Builds a DirectoryCleaner, whose constructor is package-private, passing both dependencies
 * straight through.
 */
package app.records;

import app.events.ResourceProvider;
import app.util2.TaskExecutor;

import dagger.internal.Factory;

public abstract class DirectoryCleanerFactory implements Factory {
    public static DirectoryCleaner create(TaskExecutor executor, ResourceProvider storage) {
        return new DirectoryCleaner(executor,storage);
    }
}
