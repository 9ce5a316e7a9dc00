/*
 * Builds a VerifierDialog from its four dependencies through a static create method that calls the
 * package-private constructor.
 */
package app.pin;

import app.android.AndroidEnvironment;
import app.login.BindingFactory;

import dagger.internal.Factory;

import ui.dialog.DialogHelper;

public abstract class VerifierDialogFactory implements Factory {

    public static VerifierDialog create(PinVerifier verifier, AndroidEnvironment resources,
                                         DialogHelper dialogs, BindingFactory activityHost) {
        return new VerifierDialog(verifier, resources, dialogs, activityHost);
    }
}
