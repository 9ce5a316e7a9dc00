package app.usecase;

import app.repository.RepositoryFacade;
import app.util2.TaskExecutor;

/**
 * Field injectors for PinSaver. savePin uses both fields, so both setters must run first.
 */
public abstract class PinSaverInjector {
    public static void setRepository(PinSaver instance, RepositoryFacade repository) {
        instance.repository = repository;
    }

    public static void setRunner(PinSaver instance, TaskExecutor taskRunner) {
        instance.taskRunner = taskRunner;
    }
}
