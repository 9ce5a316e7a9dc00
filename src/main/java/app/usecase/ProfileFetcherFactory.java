package app.usecase;

import dagger.internal.Factory;

/**
 * Returns a new ProfileFetcher; ProfileFetcherInjector sets its repository and executor.
 */
public abstract class ProfileFetcherFactory implements Factory {
    public static ProfileFetcher create(){
        return new ProfileFetcher();
    }
}
