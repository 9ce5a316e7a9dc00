package app.usecase;

import app.repository.RepositoryFacade;
import app.util2.TaskExecutor;

/**
 * Writes ProfileFetcher's fields directly, so those fields must stay visible within this package.
 */
public abstract class ProfileFetcherInjector {

    public static void setRouter(ProfileFetcher fetcher2,RepositoryFacade router){
        fetcher2.repository = router;
    }

    public static void setExecutor(ProfileFetcher fetcher2,TaskExecutor taskExecutor){
        fetcher2.taskRunner = taskExecutor;
    }

}
