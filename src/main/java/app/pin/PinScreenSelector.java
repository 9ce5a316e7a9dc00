/*
 * Picks the LoginView for a step: on a tablet the biometric screen is returned for every request;
 * otherwise true gives the PinScreen and false gives the VerifierDialog. The biometric screen is
 * built here once and reused.
 */
package app.pin;

import android.content.Context;

import app.android.AndroidEnvironment;
import app.events.ResourceProvider;
import app.login.BiometricAuthenticator;
import app.login.BiometricScreen;
import app.login.LoginView;

import ui.dialog.DialogHelper;

public class PinScreenSelector {

    private final VerifierDialog verifierScreen;
    private final PinScreen pinScreen;
    private final BiometricScreen biometricScreen;
    private final ResourceProvider settings;

    public PinScreenSelector(Context context, AndroidEnvironment environment,
                             BiometricAuthenticator authenticator, VerifierDialog verifier,
                             PinScreen pinScreen, DialogHelper dialogHelper) {
        this.settings = environment;
        this.biometricScreen = new BiometricScreen(context, authenticator, environment, dialogHelper);
        this.verifierScreen = verifier;
        this.pinScreen = pinScreen;
    }

    /**
     * Example: on a phone, selectScreen(false) returns the VerifierDialog, which the flow then
     * titles and shows.
     */
    public LoginView selectScreen(boolean needsVerification) {
        if (settings.isTablet()) {
            return biometricScreen;
        }
        return needsVerification ? pinScreen : verifierScreen;
    }

    public PinScreen getPinScreen() {
        return pinScreen;
    }
}
