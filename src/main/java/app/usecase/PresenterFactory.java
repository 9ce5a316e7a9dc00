package app.usecase;

import dagger.internal.Factory;

/**
 * Returns a new ProfileFetcher; PresenterBinder sets its repository and executor.
 */
public abstract class PresenterFactory implements Factory {
    public static ProfileFetcher create(){
        return new ProfileFetcher();
    }
}
