/*
 * Builds a SlotsLoader from its three constructor arguments and leaves defaultsSource for
 * SlotsLoaderInjector to set.
 */
package app.appointment;

import app.repository.ListQueryFacade;
import app.repository.PetitionListRepository;
import app.util2.TaskExecutor;

import dagger.internal.Factory;

/**
 * Factory for {@link SlotsLoader} instances.
 */
public abstract class SlotsLoaderFactory implements Factory {
    public static SlotsLoader create(TaskExecutor executor, PetitionListRepository repository, ListQueryFacade sectionSource) {
        return new SlotsLoader(executor, repository, sectionSource);
    }
}
