/*
 * Static setters that give a NoteSaveTask its repository and scheduler; both must be set before
 * save is called.
 */
package app.clinical;

import app.util2.TaskExecutor;

import app.repository.ScribeDataRepository;

public abstract class NoteSaveTaskBinder {
    public static void bindRepository(NoteSaveTask task, ScribeDataRepository repository){
        task.repository = repository;
    }
    public static void bindScheduler(NoteSaveTask task, TaskExecutor scheduler){
        task.scheduler = scheduler;
    }
}
