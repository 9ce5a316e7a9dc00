package app.usecase;

import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.MainRepository;
import app.util2.DataFetcher;
import app.util2.FormDataSource;
import app.util2.TaskExecutor;

/**
 * Static setters that fill a Prescription's collaborator fields. Each call overwrites the field's
 * previous value, and a null argument is stored as is.
 */
public abstract class BindingHelper2 {

    public static void bindSessionManager(Prescription utils, LocalStore sessionManager) {
        utils.localStore = sessionManager;
    }

    public static void bindTaskQueue(Prescription utils, FormDataSource taskQueue) {
        utils.formSource = taskQueue;
    }

    public static void bindRecordStore(Prescription utils, DataFetcher recordStore) {
        utils.dataFetcher = recordStore;
    }

    public static void bindPatientSource(Prescription utils, MainRepository patientSource) {
        utils.mainRepository = patientSource;
    }

    public static void bindUserProvider(Prescription utils, TaskExecutor userProvider) {
        utils.taskExecutor = userProvider;
    }

    public static void bindDataStore(Prescription utils, CachedRepository dataStore) {
        utils.cachedRepository = dataStore;
    }
}
