/*
 * Builds a FilteredSlotLookupService from its eight dependencies, passing them in constructor
 * order. The returned service still needs SectionDefaults injected before its first lookup,
 * because the lookup task calls it.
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

/** Factory for {@link FilteredSlotLookupService}. */
public abstract class FilteredSlotLookupFactory implements Factory {

    public static FilteredSlotLookupService create(TaskExecutor taskExecutor, PetitionListRepository doctorRepository,
                                                   ListRepository slotRangeListUseCase, ListQueryFacade doctorListUseCase,
                                                   CachedClinicalRepository repository, DataSource session,
                                                   CaseLookup caseLookup, SectionRepository listMapper) {
        // The CaseLookup lands in the service's slotCache field and the SectionRepository in its
        // listMapper field.
        return new FilteredSlotLookupService(taskExecutor, doctorRepository, slotRangeListUseCase, doctorListUseCase, repository, session, caseLookup, listMapper);
    }
}
