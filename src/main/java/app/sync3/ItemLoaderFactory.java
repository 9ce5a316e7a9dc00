/*
 * Static factory that builds an ItemLoader for code outside app.sync3, since its constructor is
 * package-private.
 */
package app.sync3;

import app.events.LocalStore;
import app.repository.PetitionDataFacade;
import app.util2.TaskExecutor;

public abstract class ItemLoaderFactory implements dagger.internal.Factory
{
    public static ItemLoader create(TaskExecutor executor, PetitionDataFacade store, LocalStore source)
    {
        return new ItemLoader(executor, store, source);
    }
}
