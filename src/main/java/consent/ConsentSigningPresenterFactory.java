package consent;

import dagger.internal.Factory;

/**
 * Returns a new, unwired presenter on every call. ConsentSigningPresenterInjector fills in its fields.
 */
public abstract class ConsentSigningPresenterFactory implements Factory {
    public static ConsentSigningPresenter createPresenter() {
        return new ConsentSigningPresenter();
    }
}
