/*
 * Static setters for SaveTask's five package-private dependencies: store, audit, sync, repository
 * and scheduler. Each must be set before save or saveWithOptions is called. A missing scheduler
 * fails at once, and the others fail only when the job reaches their calls.
 */
package app.clinical;

import app.util2.TaskExecutor;

import app.repository.RepositoryFacade;
import app.repository.ClinicalDataRepository;
import app.repository.ScribeDataRepository;
import app.repository.PetitionListRepository;

public abstract class SaveTaskBinder {
    public static void bindStore(SaveTask task, RepositoryFacade store){
        task.store = store;
    }
    public static void bindAudit(SaveTask task, PetitionListRepository audit){
        task.audit = audit;
    }
    public static void bindSync(SaveTask task, ClinicalDataRepository sync){
        task.sync = sync;
    }
    public static void bindRepository(SaveTask task, ScribeDataRepository repository){
        task.repository = repository;
    }
    public static void bindScheduler(SaveTask task, TaskExecutor scheduler){
        task.scheduler = scheduler;
    }
}
