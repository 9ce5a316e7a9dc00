package app.cart;

import fa.d_2;

/**
 * Returns a new, unwired PetitionPresenter on every call.
 */
public abstract class PetitionPresenterFactory implements d_2 {
    public static PetitionPresenter create() {
        return new PetitionPresenter();
    }
}
