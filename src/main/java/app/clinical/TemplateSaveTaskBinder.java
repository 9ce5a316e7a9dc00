/*
 * Static setters that give a TemplateSaveTask its repository and scheduler; both must be set
 * before save is called.
 */
package app.clinical;

import app.util2.TaskExecutor;

import app.repository.ScribeDataRepository;

public abstract class TemplateSaveTaskBinder {
    public static void bindRepository(TemplateSaveTask task, ScribeDataRepository repository){
        task.repository = repository;
    }
    public static void bindScheduler(TemplateSaveTask task, TaskExecutor scheduler){
        task.scheduler = scheduler;
    }
}
