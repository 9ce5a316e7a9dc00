package app.cart;

import dagger.internal.Factory;

/**
 * Returns a new NewPetitionPresenter on every call; its collaborators come from
 * ServiceFieldSetters.
 */
public abstract class ServiceFactory implements Factory {
    public static NewPetitionPresenter create() {
        return new NewPetitionPresenter();
    }
}
