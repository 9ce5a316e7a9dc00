/*
 * Static factory returning a new InterconsultationPresenter with no dependencies set yet.
 */
package app.cart;

import dagger.internal.Factory;

public abstract class InterconsultationPresenterFactory implements Factory {
    public static InterconsultationPresenter create() {
        return new InterconsultationPresenter();
    }
}
