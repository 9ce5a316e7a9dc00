package app.cart;

import dagger.internal.Factory;

/**
 * Returns a new NewPetitionPresenter on every call; its collaborators come from
 * NewPetitionPresenterInjector.
 */
public abstract class NewPetitionPresenterFactory implements Factory {
    public static NewPetitionPresenter create() {
        return new NewPetitionPresenter();
    }
}
