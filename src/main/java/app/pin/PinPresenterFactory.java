/*
 * Builds a PinPresenter from its five dependencies through a single static create method that
 * calls the package-private constructor.
 */
package app.pin;

import app.events.ResourceProvider;
import app.usecase.ConfigUpdater;
import app.usecase.ConfirmationService;
import app.usecase.LoginRecorder;
import app.usecase.ObjectDeleter;

import dagger.internal.Factory;

public abstract class PinPresenterFactory implements Factory {

    public static PinPresenter create(ResourceProvider resources, ConfigUpdater configUpdater,
                                       ObjectDeleter objectDeleter, ConfirmationService confirmationService,
                                       LoginRecorder recorder) {
        return new PinPresenter(resources, configUpdater, objectDeleter, confirmationService, recorder);
    }
}
