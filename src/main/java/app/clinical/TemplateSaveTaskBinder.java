package app.clinical;

import app.util2.TaskExecutor;

import app.repository.ClinicalDataRepository2;

/**
 * Assigns package fields directly; save throws NullPointerException if the scheduler is unbound.
 */
public abstract class TemplateSaveTaskBinder {
    public static void bindRepository(TemplateSaveTask task, ClinicalDataRepository2 repository){
        task.repository = repository;
    }
    public static void bindScheduler(TemplateSaveTask task, TaskExecutor scheduler){
        task.scheduler = scheduler;
    }
}
