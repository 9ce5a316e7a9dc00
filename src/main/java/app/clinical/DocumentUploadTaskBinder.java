/*
 * Static setters for the four package-private dependencies of DocumentUploadTask: temp file store,
 * session store, repository and scheduler. All must be set before uploadDocument is called,
 * because the scheduler is used at once and the others inside the job.
 */
package app.clinical;

import app.util2.TaskExecutor;

import app.events.FileManager;
import app.events.ResourceProvider;

import app.repository.ScribeDataRepository;

public abstract class DocumentUploadTaskBinder {
    public static void bindTempFileStore(DocumentUploadTask task, FileManager tempFileStore){
        task.tempFileStore = tempFileStore;
    }
    public static void bindSessionStore(DocumentUploadTask task, ResourceProvider sessionStore){
        task.sessionStore = sessionStore;
    }
    public static void bindRepository(DocumentUploadTask task, ScribeDataRepository repository){
        task.repository = repository;
    }
    public static void bindScheduler(DocumentUploadTask task, TaskExecutor scheduler){
        task.scheduler = scheduler;
    }
}
