package app.cart;

import fa.d_2;

/**
 * Returns a new NewPetitionPresenter on every call; its collaborators come from
 * ServiceFieldSetters.
 */
public abstract class ServiceFactory implements d_2 {
    public static NewPetitionPresenter create() {
        return new NewPetitionPresenter();
    }
}
