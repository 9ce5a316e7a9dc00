/*
 * Builds a DetailsLoader from its six constructor arguments for dependency injection. The returned
 * loader still has no sectionSource, so DetailsLoaderInjector.setSectionSource must assign one
 * before lookup runs a task.
 */
package app.appointment;

import app.repository.ScribeDataRepository;
import app.repository.ListRepository;
import app.repository.PetitionListRepository;
import app.usecase.CaseLookup;
import app.util2.SectionRepository;
import app.util2.TaskExecutor;

import dagger.internal.Factory;

/**
 * Factory for {@link DetailsLoader} instances.
 */
public abstract class DetailsLoaderFactory implements Factory {
    /**
     * Static, so callers need no factory instance; each call returns a new loader.
     */
    public static DetailsLoader create(TaskExecutor executor,
                                       CaseLookup sourceRepository,
                                       ScribeDataRepository userRepository,
                                       PetitionListRepository patientRepository,
                                       ListRepository schedulerRepository,
                                       SectionRepository sessionSource) {
        return new DetailsLoader(
                executor,
                sourceRepository,
                userRepository,
                patientRepository,
                schedulerRepository,
                sessionSource);
    }
}
