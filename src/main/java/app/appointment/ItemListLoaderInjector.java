/*
 * Assigns the package-private repository and executor fields of ItemListLoader, which its
 * no-argument constructor leaves null.
 */
package app.appointment;

import app.repository.PetitionListRepository;
import app.util2.TaskExecutor;

/**
 * Injector for {@link ItemListLoader} dependencies.
 */
public abstract class ItemListLoaderInjector {
    public static void setRepository(ItemListLoader loader, PetitionListRepository repository) {
        loader.repository = repository;
    }

    public static void setExecutor(ItemListLoader loader, TaskExecutor executor) {
        loader.executor = executor;
    }
}
