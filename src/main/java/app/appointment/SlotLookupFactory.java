/*
 * Builds a SlotLookupService from its eight dependencies in constructor order; SectionDefaults
 * must still be injected before its first lookup, because the lookup task calls it.
 */
package app.appointment;

import app.model3.DataSource;
import app.repository.CachedClinicalRepository;
import app.repository.ListQueryFacade;
import app.repository.ListRepository;
import app.repository.PetitionListRepository;
import app.usecase.CaseLookup;
import app.util2.SectionRepository;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

/** Factory for {@link SlotLookupService}. */
public abstract class SlotLookupFactory implements Factory {

    public static SlotLookupService create(TaskExecutor taskExecutor, PetitionListRepository doctorRepository,
                                           ListRepository slotRangeListUseCase, ListQueryFacade doctorListUseCase,
                                           CachedClinicalRepository repository, DataSource session,
                                           SectionRepository cacheRepository, CaseLookup caseLookup) {
        // cacheRepository lands in the service's slotCache field and caseLookup in its listMapper
        // field.
        return new SlotLookupService(taskExecutor, doctorRepository, slotRangeListUseCase, doctorListUseCase, repository, session, cacheRepository, caseLookup);
    }
}
