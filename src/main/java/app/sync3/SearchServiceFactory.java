/*
 * Static factory that builds a SearchService for code outside app.sync3, since its constructor is
 * package-private.
 */
package app.sync3;

import app.repository.PetitionDataFacade;
import app.usecase.CaseLookup;
import app.util2.TaskExecutor;

public abstract class SearchServiceFactory implements dagger.internal.Factory
{
    public static SearchService create(TaskExecutor executor, PetitionDataFacade store, CaseLookup lookup)
    {
        return new SearchService(executor,store,lookup);
    }
}
