/*
 * Dagger factory helper whose static create builds a ValidatedAction. It passes the executor,
 * local store, report repository, resource provider and cached clinical repository straight to the
 * constructor.
 */
package app.usecase;

import app.events.LocalStore;
import app.events.ResourceProvider;
import app.repository.CachedClinicalRepository;
import app.repository.ReportRepository;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class StepFactory implements Factory {

    public static ValidatedAction create(TaskExecutor runner, LocalStore service, ReportRepository repository, ResourceProvider resourceProvider, CachedClinicalRepository mapper) {
        return new ValidatedAction(runner, service, repository, resourceProvider, mapper);
    }
}
