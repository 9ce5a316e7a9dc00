package app.usecase;

import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.MainRepository;
import app.util2.DataFetcher;
import app.util2.FormDataSource;
import app.util2.TaskExecutor;

/**
 * Static setters that fill a ProcedureSubmitter's collaborator fields. Each call overwrites the field's
 * previous value, and a null argument is stored as is.
 */
public abstract class ProcedureSubmitterInjector {

    public static void bindSessionManager(ProcedureSubmitter utils, LocalStore sessionManager) {
        utils.sessionProvider = sessionManager;
    }

    public static void bindTaskQueue(ProcedureSubmitter utils, FormDataSource taskQueue) {
        utils.procedureStore = taskQueue;
    }

    public static void bindRecordStore(ProcedureSubmitter utils, DataFetcher recordStore) {
        utils.userRepository = recordStore;
    }

    public static void bindPatientSource(ProcedureSubmitter utils, MainRepository patientSource) {
        utils.repository = patientSource;
    }

    public static void bindUserProvider(ProcedureSubmitter utils, TaskExecutor userProvider) {
        utils.store = userProvider;
    }

    public static void bindDataStore(ProcedureSubmitter utils, CachedRepository dataStore) {
        utils.requestFactory = dataStore;
    }
}
