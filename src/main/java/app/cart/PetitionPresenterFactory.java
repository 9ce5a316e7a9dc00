/*
 * Returns a new PetitionPresenter with no dependencies set; fields are injected afterwards.
 */
package app.cart;

import dagger.internal.Factory;

public abstract class PetitionPresenterFactory implements Factory {
    public static PetitionPresenter create() {
        return new PetitionPresenter();
    }
}
