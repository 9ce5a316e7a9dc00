package app.clinical;

import app.repository.ScribeDataRepository;
import app.util2.TaskExecutor;

/**
 * Injects the dependencies of {@link RecordAnalyzer}
 *
 *
 * @see RecordAnalyzerFactory
 * @see RecordAnalyzer
 */
public abstract class RecordAnalyzerInjector {

    /**
     * Call this and injectExecutor before RecordAnalyzer.analyze. Each call replaces the field on
     * the given instance.
     */
    public static void injectRepository(RecordAnalyzer instance, ScribeDataRepository repository) {
        instance.repository = repository;
    }

    public static void injectExecutor(RecordAnalyzer instance, TaskExecutor executor) {
        instance.executor = executor;
    }

}
