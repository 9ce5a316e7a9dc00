package app.clinical;

import app.repository.ScribeDataRepository;
import app.util2.TaskExecutor;

/**
 * Injects the dependencies of {@link RecordSaver}
 *
 *
 * @see RecordSaverFactory
 * @see RecordSaver
 */
public abstract class RecordSaverInjector {

    /**
     * Call this and injectExecutor before RecordSaver.save. Each call replaces the field on the
     * given instance.
     */
    public static void injectRepository(RecordSaver instance, ScribeDataRepository repository) {
        instance.repository = repository;
    }

    public static void injectExecutor(RecordSaver instance, TaskExecutor executor) {
        instance.executor = executor;
    }

}
