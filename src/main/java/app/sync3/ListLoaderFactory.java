/*
 * Static factory that builds a ListLoader for code outside app.sync3, since its constructor is
 * package-private.
 */
package app.sync3;

import app.events.LocalStore;
import app.repository.PetitionDataFacade;
import app.util2.TaskExecutor;

public abstract class ListLoaderFactory implements dagger.internal.Factory
{
    public static ListLoader create(TaskExecutor executor, PetitionDataFacade store, LocalStore source)
    {
        return new ListLoader(executor, store, source);
    }
}
