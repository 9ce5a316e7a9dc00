/*
 * Builds a PinScreen from its six dependencies through a static create method that calls the
 * package-private constructor.
 */
package app.pin;

import android.content.Context;

import app.android.AndroidEnvironment;
import app.login.BindingFactory;

import dagger.internal.Factory;

import ui.dialog.DialogHelper;

public abstract class PinScreenFactory implements Factory {

    public static PinScreen create(Context context, PinPresenter presenter, AndroidEnvironment resources,
                                    VerifierDialog verifierDialog, DialogHelper dialogs, BindingFactory activityHost) {
        return new PinScreen(context, presenter, resources, verifierDialog, dialogs, activityHost);
    }
}
