package app.appointment;

import app.repository.ListQueryFacade;
import app.repository.PetitionListRepository;
import app.util2.TaskExecutor;

import fa.d_2;

/**
 * Factory for {@link SlotsLoader} instances.
 */
public abstract class SlotsLoaderFactory implements d_2 {
    /**
     * Returns a new loader on each call. Its defaultsSource still has to be set through
     * SlotsLoaderInjector.
     */
    public static SlotsLoader create(TaskExecutor executor, PetitionListRepository repository, ListQueryFacade sectionSource) {
        return new SlotsLoader(executor, repository, sectionSource);
    }
}
