/*
 * Static setters that give a SubmitTask its repository, RecordSyncer validator and scheduler; all
 * three must be set before submit is called.
 */
package app.clinical;

import app.util2.TaskExecutor;

import app.repository.ScribeDataRepository;

public abstract class SubmitTaskBinder {
    public static void bindRepository(SubmitTask task, ScribeDataRepository repository){
        task.repository = repository;
    }
    public static void bindValidator(SubmitTask task, RecordSyncer validator){
        task.validator = validator;
    }
    public static void bindScheduler(SubmitTask task, TaskExecutor scheduler){
        task.scheduler = scheduler;
    }
}
