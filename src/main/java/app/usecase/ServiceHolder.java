/*
 * Holds a RecordCoordinator and a TaskExecutor passed in at construction. It only stores them and
 * defines no methods.
 */
package app.usecase;

import app.repository.RecordCoordinator;
import app.util2.TaskExecutor;

public class ServiceHolder {

    private final RecordCoordinator coordinator;
    private final TaskExecutor executor;

    public ServiceHolder(RecordCoordinator patientResolver, TaskExecutor taskExecutor) {
        this.coordinator = patientResolver;
        this.executor = taskExecutor;
    }
}
