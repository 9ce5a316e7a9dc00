/*
 * Static create method that builds a new PetitionSyncer from an executor, petition repository,
 * section repository and CaseLookup, passing them to its constructor in that order.
 */
package app.appointment;

import dagger.internal.Factory;

import app.repository.PetitionListRepository;
import app.usecase.CaseLookup;
import app.util2.SectionRepository;
import app.util2.TaskExecutor;

public abstract class SyncServiceFactory implements Factory {
    public static PetitionSyncer create(TaskExecutor executor, PetitionListRepository dataService, SectionRepository repository, CaseLookup eventBus) {
        return new PetitionSyncer(executor, dataService, repository, eventBus);
    }
}
