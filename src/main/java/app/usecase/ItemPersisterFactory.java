package app.usecase;

import app.events.LocalStore;
import app.repository.LocalTypeFilterRepository;
import app.util2.TaskExecutor;

/**
 * Static factory. Each call returns a new ItemPersister built from the given dependencies.
 */
public abstract class ItemPersisterFactory implements dagger.internal.Factory {
    public static ItemPersister create(LocalTypeFilterRepository catalog, LocalStore prefs, TaskExecutor executor) {
        return new ItemPersister(catalog, prefs, executor);
    }
}
