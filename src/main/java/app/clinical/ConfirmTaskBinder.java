/*
 * Static setters that inject the store, repository and scheduler into a ConfirmTask's
 * package-private fields; each must be called on a new instance before confirm is used.
 */
package app.clinical;

import app.util2.TaskExecutor;

import app.repository.RepositoryFacade;
import app.repository.ScribeDataRepository;

public abstract class ConfirmTaskBinder {
    public static void bindStore(ConfirmTask task, RepositoryFacade store){
        task.store = store;
    }
    public static void bindRepository(ConfirmTask task, ScribeDataRepository repository){
        task.repository = repository;
    }
    public static void bindScheduler(ConfirmTask task, TaskExecutor scheduler){
        task.scheduler = scheduler;
    }
}
