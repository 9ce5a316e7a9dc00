package app.appointment;

import app.repository.ListQueryFacade;
import app.repository.ListRepository;
import app.repository.PetitionListRepository;
import app.usecase.CaseLookup;
import app.util2.SectionRepository;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

/** Factory for {@link AppointmentFormLoader}. */
public abstract class AppointmentFormLoaderFactory implements Factory {

    /**
     * Passes each dependency straight to the loader constructor in the same order. Nothing is
     * cached here, so every call builds a new loader.
     */
    public static AppointmentFormLoader create(TaskExecutor taskExecutor, PetitionListRepository doctorRepository,
                                               ListRepository sectionListUseCase, ListQueryFacade doctorListUseCase,
                                               CaseLookup mapListUseCase, SectionRepository cacheRepository) {
        return new AppointmentFormLoader(taskExecutor, doctorRepository, sectionListUseCase, doctorListUseCase, mapListUseCase, cacheRepository);
    }
}
