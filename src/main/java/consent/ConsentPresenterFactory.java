package consent;

import dagger.internal.Factory;

/**
 * Returns a new, unwired presenter on every call. ConsentPresenterInjector fills in its fields.
 */
public abstract class ConsentPresenterFactory implements Factory {
    public static ConsentSigningPresenter createPresenter() {
        return new ConsentSigningPresenter();
    }
}
