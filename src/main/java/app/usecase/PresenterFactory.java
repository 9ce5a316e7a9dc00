package app.usecase;

import fa.d_2;

/**
 * Returns a new ProfileFetcher; PresenterBinder sets its repository and executor.
 */
public abstract class PresenterFactory implements d_2 {
    public static ProfileFetcher create(){
        return new ProfileFetcher();
    }
}
