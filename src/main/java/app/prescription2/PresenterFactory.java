/*
 * Dagger factory returning a new SubmitPresenter whose dependency fields are still unset.
 */
package app.prescription2;

import dagger.internal.Factory;

public abstract class PresenterFactory implements Factory {
    public static SubmitPresenter create() {
        return new SubmitPresenter();
    }
}
