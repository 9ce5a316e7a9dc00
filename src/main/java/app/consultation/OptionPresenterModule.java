/*
 * Static helper that builds an OptionPresenter from its four dependencies; being in the same
 * package, it can reach the package-private constructor.
 */
package app.consultation;

import app.android.AndroidEnvironment;
import app.appointment.CatalogLoader;
import app.login.AuthFlowController;
import app.usecase.CaseLoader;

import dagger.internal.Factory;

public abstract class OptionPresenterModule implements Factory {


    public static OptionPresenter create(AndroidEnvironment androidEnvironment, CatalogLoader catalogLoader, CaseLoader valueLoader, AuthFlowController authFlowController) {
        return new OptionPresenter(androidEnvironment, catalogLoader, valueLoader, authFlowController);
    }

}
