package app.consultation;

import app.android.AndroidEnvironment;
import app.appointment.CatalogLoader;
import app.login.AuthFlowController;
import app.usecase.ValueLoader2;

import dagger.internal.Factory;

/**
 * OptionPresenter's constructor is package-private, so code outside this package obtains instances
 * through create.
 */
public abstract class OptionPresenterModule implements Factory {


    public static OptionPresenter create(AndroidEnvironment androidEnvironment, CatalogLoader catalogLoader, ValueLoader2 valueLoader, AuthFlowController authFlowController) {
        return new OptionPresenter(androidEnvironment, catalogLoader, valueLoader, authFlowController);
    }

}
