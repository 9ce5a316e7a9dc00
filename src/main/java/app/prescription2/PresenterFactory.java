package app.prescription2;

import fa.d_2;

/**
 * Returns a bare presenter. Its dependencies come from FieldInjector and its listener from
 * setListener, all before start().
 */
public abstract class PresenterFactory implements d_2 {
    public static SubmitPresenter create() {
        return new SubmitPresenter();
    }
}
